/*
 * Cleans and checks UPC, ISBN-13 and ISBN-10 codes. cleanBarcode cuts typed input down to the
 * characters a code may hold. validateBarcode then hands the code to a check for its type, which
 * returns null when the code is valid and a message otherwise. The UPC and ISBN-13 checks share
 * alternatingWeightedSum, while ISBN-10 uses descending weights so that it can accept its X check
 * digit.
 */
package syrovex.shared;

public class AthenBarcodeValidator {
    /**
     * A null barcode yields an empty string. The output is never longer than the input, so a
     * buffer the size of the input holds it.
     */
    public static String cleanBarcode(AthenBarcodeType barcodeType, String barcode) {
        if(barcodeType == null)
            throw new NullPointerException("barcodeType was null");
        if(barcode == null)
            return "";
        char[] cleanBarcode = new char[barcode.length()];
        int cleanBarcodeLength = 0;
        // For ISBNs, decimal digits and x or X (uppercased) are kept in any position, and hyphens,
        // spaces and other letters are dropped; validateISBN10 decides where an X may stand.
        if(barcodeType == AthenBarcodeType.ISBN13 || barcodeType == AthenBarcodeType.ISBN10) {
            for(int i = 0; i < cleanBarcode.length; ++i) {
                char ch = barcode.charAt(i);
                switch(Character.getType(ch)) {
                    case Character.DECIMAL_DIGIT_NUMBER:
                        cleanBarcode[cleanBarcodeLength++] = ch;
                        break;
                    case Character.LOWERCASE_LETTER:
                        if(ch == 'x') {
                            cleanBarcode[cleanBarcodeLength++] = 'X';
                        }
                        break;
                    case Character.UPPERCASE_LETTER:
                        if(ch == 'X') {
                            cleanBarcode[cleanBarcodeLength++] = 'X';
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // For UPC, digits and cased letters are kept, with lowercase letters uppercased, so
            // 036000-291452 becomes 036000291452; any letters kept here are rejected later by
            // validateUPC.
            for(int i = 0; i < cleanBarcode.length; ++i) {
                char ch = barcode.charAt(i);
                switch(Character.getType(ch)) {
                    case Character.DECIMAL_DIGIT_NUMBER:
                        cleanBarcode[cleanBarcodeLength++] = ch;
                        break;
                    case Character.UPPERCASE_LETTER:
                        cleanBarcode[cleanBarcodeLength++] = ch;
                        break;
                    case Character.LOWERCASE_LETTER:
                        cleanBarcode[cleanBarcodeLength++] = Character.toUpperCase(ch);
                        break;
                    default:
                        break;
                }
            }
        }
        return new String(cleanBarcode, 0, cleanBarcodeLength);
    }

    /**
     * Expects an already cleaned code, since hyphens or spaces fail the length or digit checks.
     */
    public static String validateBarcode(AthenBarcodeType barcodeType, String barcode) {
        if(barcodeType == null)
            throw new NullPointerException("barcodeType was null");
        if(barcode == null)
            throw new NullPointerException("barcode was null");
        switch(barcodeType) {
            case UPC:
                return validateUPC(barcode);
            case ISBN13:
                return validateISBN13(barcode);
            case ISBN10:
                return validateISBN10(barcode);
            default:
                return null;
        }
    }
    
    private static String validateUPC(String barcode) {
        if(barcode.length() != 12)
            return "UPC must be 12 digits long";
        // Weight 3 falls on the 1st, 3rd and later odd positions, and weight 1 on the others,
        // including the check digit. For 036000291452: (0+6+0+2+1+5)*3 + (3+0+0+9+4+2) = 42 + 18 =
        // 60, a multiple of 10.
        int sum = alternatingWeightedSum(barcode, 3, 1);
        if(sum < 0)
            return "UPC may contain only digits";
        if(sum % 10 != 0)
            return "UPC check digit is wrong";
        return null;
    }

    private static String validateISBN13(String barcode) {
        if(barcode.length() != 13)
            return "ISBN-13 must be 13 digits long";
        // The digit check runs before the prefix is parsed, because parseInt would throw on a
        // non-digit. For 9780306406157: 34 + 22*3 = 100.
        int sum = alternatingWeightedSum(barcode, 1, 3);
        if(sum < 0)
            return "ISBN-13 may contain only digits";
        // parseInt reads any Unicode decimal digit by its value, as Character.digit does.
        int prefix = Integer.parseInt(barcode.substring(0, 3));
        if(prefix != 978 && prefix != 979)
            return "ISBN-13 must start with 978 or 979";
        if(sum % 10 != 0)
            return "ISBN-13 check digit is wrong";
        return null;
    }

    private static String validateISBN10(String barcode) {
        if(barcode.length() != 10)
            return "ISBN-10 must be 10 characters long";
        int sum = 0;
        for(int i = 0; i < barcode.length(); ++i) {
            char ch = barcode.charAt(i);
            // X stands for 10, and only as the check digit in the last place.
            int digit = (ch == 'X' && i == 9) ? 10 : Character.digit(ch, 10);
            // A lowercase x gives -1 here, so only the uppercased X that cleanBarcode produces
            // passes.
            if(digit < 0)
                return "ISBN-10 may contain only digits and a final X";
            // Weights run from 10 down to 1. For 0306406152 the sum is 0+27+0+42+24+0+24+3+10+2 =
            // 132 = 11*12, so the code passes.
            sum += (10 - i) * digit;
        }
        if(sum % 11 != 0)
            return "ISBN-10 check digit is wrong";
        return null;
    }

    /**
     * Sums the digits by their value, weighted by evenWeight at even indexes and oddWeight at odd
     * ones. Returns -1 if any character is not a decimal digit.
     */
    private static int alternatingWeightedSum(String barcode, int evenWeight, int oddWeight) {
        int sum = 0;
        for(int i = 0; i < barcode.length(); ++i) {
            int digit = Character.digit(barcode.charAt(i), 10);
            // A sum of digits is never negative, so -1 cannot be mistaken for a real sum.
            if(digit < 0)
                return -1;
            sum += digit * (i % 2 == 0 ? evenWeight : oddWeight);
        }
        return sum;
    }
}
