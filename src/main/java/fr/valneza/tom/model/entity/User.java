/*
 * Carries either the credentials of a login attempt or a user's profile, never both. One
 * constructor takes only the email and the password, which leaves id at 0 and the profile fields
 * null. The other takes everything but the password. UserModel.AuthUser builds the profile form
 * from the row it finds, so the logged-in user's getPassword returns null.
 */
package fr.valneza.tom.model.entity;

/**
 * User entity: the login credentials, or the profile of a row of the user table
 */
public class User {
    private int id;
    private String email;
    private String password;
    private String firstName;
    private String lastName;
    private String address;
    private String city;
    private String zipCode;

    public User(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public User(int id, String email, String firstName, String lastName, String address, String city, String zipCode) {
        this.id = id;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.city = city;
        this.zipCode = zipCode;
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }
}
