/*
 * Pins down the shared barcode rules: cleaning drops characters the type does not accept and
 * uppercases letters, and validation returns null for an acceptable code and a non-null message
 * otherwise. Cleaning turns null text into an empty string but validation throws on it, and a null
 * type throws in cleaning.
 */
package syrovex.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AthenBarcodeValidatorTest {
    @Test
    public void cleanBarcodeKeepsWhatTheTypeAllows() {
        assertEquals("080442957X", AthenBarcodeValidator.cleanBarcode(AthenBarcodeType.ISBN10, "0-8044-2957-x"));
        assertEquals("9780306406157", AthenBarcodeValidator.cleanBarcode(AthenBarcodeType.ISBN13, "978-0-306 40615-7ab"));
        // UPC cleaning keeps letters, so rejecting them is left to validation.
        assertEquals("0360ABX29145", AthenBarcodeValidator.cleanBarcode(AthenBarcodeType.UPC, "0360-ab x29 145"));
        assertEquals("", AthenBarcodeValidator.cleanBarcode(AthenBarcodeType.UPC, null));
        assertThrows(NullPointerException.class, () -> AthenBarcodeValidator.cleanBarcode(null, "123"));
    }

    @Test
    public void validateBarcodeChecksLengthCharactersAndCheckDigit() {
        // For 036000291452 the odd-position digits sum to 14, tripled to 42, plus 16 from the even
        // positions gives 58, so the check digit must be 2 and a final 3 fails.
        assertNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.UPC, "036000291452"));
        assertNotNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.UPC, "036000291453"));
        assertNotNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.UPC, "12345"));
        assertNotNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.UPC, "03600029145A"));
        assertNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN13, "9780306406157"));
        assertNotNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN13, "9780306406158"));
        // A valid EAN-13 check digit, but not a book prefix.
        assertNotNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN13, "4006381333931"));
        assertNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN10, "0306406152"));
        // ISBN-10 weights digits 10 down to 1 and needs a total divisible by 11: the first nine
        // give 199 and X counts as 10, making 209 = 11 × 19.
        assertNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN10, "080442957X"));
        assertNotNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN10, "0306406153"));
        assertNotNull(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN10, "X804429570"));
        assertThrows(NullPointerException.class, () -> AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN10, null));
    }
}
