import syrovex.shared.*;

String barcode = AthenBarcodeValidator.cleanBarcode(AthenBarcodeType.ISBN10, "0-8044-2957-x");
System.out.println(barcode + ": " + AthenBarcodeValidator.validateBarcode(AthenBarcodeType.ISBN10, barcode));
System.out.println(AthenBarcodeValidator.validateBarcode(AthenBarcodeType.UPC, "036000291453"));

AthenServerConfig.loadDatabaseDriver();
try(java.sql.Connection connection = AthenServerConfig.openDatabaseConnection()) {
    System.out.println("connected to " + connection.getCatalog());
}
/exit
