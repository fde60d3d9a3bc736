/*
 * Drives a headless search toolbar through its child components and two search listeners, checking
 * that a click cleans the typed barcode, writes it back into the field and passes it with its type
 * to each listener still registered, while a removed listener hears nothing.
 */
package syrovex.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

import syrovex.shared.AthenBarcodeType;

public class AthenSearchToolbarTest
{
    @Test
    public void searchHandsTheCleanedBarcodeToListeners()
    {
        System.setProperty("java.awt.headless", "true");
        AthenSearchToolbar toolbar = new AthenSearchToolbar();
        // The casts assume the toolbar's first three children are, in order, the type combo box,
        // the text field and the search button.
        JComboBox barcodeType = (JComboBox)toolbar.getComponent(0);
        JTextField barcode = (JTextField)toolbar.getComponent(1);
        JButton searchButton = (JButton)toolbar.getComponent(2);
        
        List<String> kept = new ArrayList<String>();
        List<String> removed = new ArrayList<String>();
        toolbar.addSearchListener((type, text) -> kept.add(type + ":" + text));
        AthenSearchToolbar.AthenSearchListener removedListener = (type, text) -> removed.add(text);
        toolbar.addSearchListener(removedListener);
        toolbar.removeSearchListener(removedListener);
        
        barcodeType.setSelectedItem(AthenBarcodeType.ISBN10);
        barcode.setText("0-8044-2957-x");
        searchButton.doClick();
        assertEquals("080442957X", barcode.getText());
        
        // Null text reaches the listener as an empty string, which gives the entry "UPC:".
        toolbar.search(AthenBarcodeType.UPC, null);
        assertEquals(List.of("ISBN10:080442957X", "UPC:"), kept);
        assertEquals(List.of(), removed);
        assertThrows(NullPointerException.class, () -> toolbar.search(null, "123"));
    }
}
