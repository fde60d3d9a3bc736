/*
 * Lists the three barcode kinds that the validator cleans and checks.
 */
package syrovex.shared;

public enum AthenBarcodeType {
    UPC,
    ISBN13,
    ISBN10
}
