/*
 * Read-only view of an item: its numeric ID, three barcodes and title.
 */
package syrovex.shared;

public interface AthenItem {
    public int getID();
    public String getUPC();
    public String getISBN13();
    public String getISBN10();
    public String getTitle();
}
