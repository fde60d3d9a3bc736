/*
 * Holds fixed settings for the MySQL database, the services base path and the manager ID, all
 * exposed through static getters. loadDatabaseDriver loads the MySQL driver class so that
 * DriverManager can find it when openDatabaseConnection asks for a jdbc:mysql URL. Each call to
 * openDatabaseConnection returns a new connection, which the caller must close.
 */
package syrovex.shared;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class AthenServerConfig {    
    private static final String m_dbHostName = "localhost";
    private static final int m_dbPort = 3306;
    private static final String m_dbName = "libraryuser";
    private static final String m_dbUsername = "libraryuser";
    private static final String m_dbPassword = "DB_PASSWORD_PLACEHOLDER";
    
    private static final String m_servicesPath = "http://services.example/syrovex";
    
    private static final String m_managerID = "12345";
    
    public static String getDatabaseHostName() {
        return m_dbHostName;
    }
    
    public static int getDatabasePort() {
        return m_dbPort;
    }
    
    public static String getDatabaseName() {
        return m_dbName;
    }
    
    public static String getDatabaseUsername() {
        return m_dbUsername;
    }
    
    public static String getDatabasePassword() {
        return m_dbPassword;
    }
    
    public static void loadDatabaseDriver() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        Class.forName("com.mysql.jdbc.Driver").newInstance();
    }
    
    public static Connection openDatabaseConnection() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://" + getDatabaseHostName() + ":" + getDatabasePort() + "/" + getDatabaseName(), getDatabaseUsername(), getDatabasePassword());
    }
    
    public static String getServicesPath() {
        return m_servicesPath;
    }
    
    public static String getManagerID() {
        return m_managerID;
    }
}
