/*
 * Opens a new MySQL JDBC connection on each call using the AppInfos settings; a failure becomes a
 * RuntimeException, which the models' SQLException handlers do not catch.
 */
package fr.valneza.tom.model;

import fr.valneza.tom.util.AppInfos;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DataBase {

    private static Connection db;

    public static Connection getConnexion(){
        try {
            db = DriverManager
                    .getConnection("jdbc:mysql://" + AppInfos.DATABASE_URL,
                            AppInfos.DATABASE_USER, AppInfos.DATABASE_PASSWORD);
        }catch (SQLException e){throw new RuntimeException(e);}
        return db;
    }
}
