package fr.valneza.tom.util;

/**
 * Each value but API_LOGIN is read from the environment variable of the same name, with the literal as default.
 */
public class AppInfos {
    public static final String DATABASE_URL = System.getenv().getOrDefault("DATABASE_URL", "db.library-app.example/app_db");
    public static final String DATABASE_USER = System.getenv().getOrDefault("DATABASE_USER", "app_user");
    public static final String DATABASE_PASSWORD = System.getenv().getOrDefault("DATABASE_PASSWORD", "<DATABASE_PASSWORD>");

    // Ends with '?', so anything appended is read as the query string.
    public static final String API_LOGIN = "https://library-app.example/api/logtoapp?";
    public static final String API_UPLOAD = System.getenv().getOrDefault("API_UPLOAD", "https://library-app.example/api/uploadimg");
}
