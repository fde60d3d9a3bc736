/*
 * Builds a Swing toolbar where the user picks a barcode type from a combo box, types a barcode and
 * starts a search. Pressing Enter in the text field or clicking the Search button both call search
 * with the current selection and text. search cleans the barcode through AthenBarcodeValidator,
 * writes it back into the field, selects it, and passes the type and barcode to each registered
 * AthenSearchListener. Focus handlers keep the caret in the barcode field. main shows the toolbar
 * alone in a frame.
 */
package syrovex.client;

import syrovex.shared.AthenBarcodeType;
import syrovex.shared.AthenBarcodeValidator;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class AthenSearchToolbar extends JToolBar
{
    private JComboBox m_barcodeType;
    private JTextField m_barcode;
    
    public static void main(String[] args)
    {
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    // If this look-and-feel class cannot be loaded, the exception is printed and
                    // the default look and feel stays in place.
                    UIManager.setLookAndFeel("org.jvnet.substance.skin.SubstanceMistAquaLookAndFeel");
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
                
                JFrame frame = new JFrame("Syrovex");
                frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
                frame.setLayout(new BorderLayout());
                
                AthenSearchToolbar toolbar = new AthenSearchToolbar();
                
                frame.add(toolbar, BorderLayout.NORTH);
                
                frame.pack();
                
                frame.setVisible(true);
                // Focus goes to the toolbar, whose focus handler passes it straight on to the
                // barcode field.
                toolbar.requestFocusInWindow();
            }
        });
    }
    
    // ----------------------------------------------------------------------
    // public constructors
    // ----------------------------------------------------------------------
    
    public AthenSearchToolbar()
    {
        super("Search", HORIZONTAL);
        
        AthenToolbarHandler toolbarHandler = new AthenToolbarHandler();
        AthenBarcodeTypeHandler barcodeTypeHandler = new AthenBarcodeTypeHandler();
        AthenBarcodeHandler barcodeHandler = new AthenBarcodeHandler();
        AthenSearchHandler searchHandler = new AthenSearchHandler();
        
        addFocusListener(toolbarHandler);
        
        // The combo lists every AthenBarcodeType constant in declaration order, and the first one
        // starts out selected.
        m_barcodeType = new JComboBox(AthenBarcodeType.values());
        m_barcodeType.addActionListener(barcodeTypeHandler);
        add(m_barcodeType);
        
        m_barcode = new JTextField(20);
        m_barcode.setFocusAccelerator('b');
        // Enter in the field and the Search button share one handler, so both read the same
        // selection and text.
        m_barcode.addActionListener(searchHandler);
        m_barcode.addFocusListener(barcodeHandler);
        add(m_barcode);
        
        JButton searchButton = new JButton("Search");
        searchButton.addActionListener(searchHandler);
        add(searchButton);
    }
    
    // ----------------------------------------------------------------------
    // public interfaces
    // ----------------------------------------------------------------------
    
    public interface AthenSearchListener extends EventListener
    {
        public void search(AthenBarcodeType barcodeType, String barcode);
    }
    
    // ----------------------------------------------------------------------
    // public methods
    // ----------------------------------------------------------------------
    
    public void addSearchListener(AthenSearchListener l)
    {
        // listenerList is the EventListenerList inherited from JComponent. Keying it by
        // AthenSearchListener.class keeps these entries apart from other listener types.
        listenerList.add(AthenSearchListener.class, l);
    }
    
    public void removeSearchListener(AthenSearchListener l)
    {
        listenerList.remove(AthenSearchListener.class, l);
    }
    
    /**
     * barcodeType must not be null. A null barcode becomes an empty string without cleaning, and
     * listeners are still notified with it.
     */
    public void search(AthenBarcodeType barcodeType, String barcode)
    {
        if(barcodeType == null)
            throw new NullPointerException("barcodeType was null");
        
        if(barcode == null)
            barcode = "";
        else
            barcode = AthenBarcodeValidator.cleanBarcode(barcodeType, barcode);
        
        // The field shows the cleaned value that listeners receive. Selecting it lets the next
        // typed barcode replace it.
        m_barcode.setText(barcode);
        m_barcode.selectAll();
        
        // getListeners returns a new array, so listeners added or removed during notification do
        // not change this loop.
        AthenSearchListener[] listeners = listenerList.getListeners(AthenSearchListener.class);
        for(AthenSearchListener l : listeners)
            l.search(barcodeType, barcode);
    }
    
    // ----------------------------------------------------------------------
    // private classes
    // ----------------------------------------------------------------------
    
    private class AthenToolbarHandler implements FocusListener
    {
        public void focusGained(FocusEvent e)
        {
            // Focus that lands on the toolbar itself is handed to the barcode field.
            m_barcode.requestFocusInWindow();
        }
        
        public void focusLost(FocusEvent e)
        {
        }
    }
    
    private class AthenBarcodeTypeHandler implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // After a type is chosen, focus returns to the field so the barcode can be typed at
            // once.
            m_barcode.requestFocusInWindow();
        }
    }
    
    private class AthenBarcodeHandler implements FocusListener
    {
        public void focusGained(FocusEvent e)
        {
            // Selecting all on focus makes a new barcode overwrite the old text instead of
            // appending to it.
            m_barcode.selectAll();
        }
        
        public void focusLost(FocusEvent e)
        {
        }
    }
    
    private class AthenSearchHandler implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // The cast holds because the combo box is filled only with AthenBarcodeType values.
            search((AthenBarcodeType)m_barcodeType.getSelectedItem(), m_barcode.getText());
        }
    }
}
