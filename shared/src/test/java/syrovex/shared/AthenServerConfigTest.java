/*
 * Integration check that needs a live database: the driver is loaded before connecting, and the
 * connection must pass a validity probe within five seconds and report the expected catalog.
 */
package syrovex.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Test;

public class AthenServerConfigTest {
    @Test
    public void openDatabaseConnectionReachesTheLibraryDatabase() throws Exception {
        AthenServerConfig.loadDatabaseDriver();
        try(Connection connection = AthenServerConfig.openDatabaseConnection()) {
            assertTrue(connection.isValid(5));
            assertEquals("libraryuser", connection.getCatalog());
        }
    }
}
