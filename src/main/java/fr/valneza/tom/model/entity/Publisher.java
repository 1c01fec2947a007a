/*
 * Holds the contact details of one publisher. The full constructor delegates to the id-less one
 * and then sets the id. The id-only form leaves every text field null and so only points at a row
 * by its id, as the test setup does with new Publisher(1).
 */
package fr.valneza.tom.model.entity;

/**
 * Publisher entity: one row of the publisher table
 */
public class Publisher {
    private int id;
    private String name;
    private String companyName;
    private String address;
    private String city;
    private String zipCode;
    private String tel;

    public Publisher(int id, String name, String companyName, String address, String city, String zipCode, String tel) {
        this(name, companyName, address, city, zipCode, tel);
        this.id = id;
    }

    /**
     * With only an id set, name is null, so toString returns null and a combo box shows no label
     * for such an object.
     */
    public Publisher(int id) {
        this.id = id;
    }

    public Publisher(String name, String companyName, String address, String city, String zipCode, String tel) {
        this.name = name;
        this.companyName = companyName;
        this.address = address;
        this.city = city;
        this.zipCode = zipCode;
        this.tel = tel;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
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

    public String getTel() {
        return tel;
    }

    /**
     * Shown by the publisher JComboBox of the book forms
     */
    @Override
    public String toString() {
        return name;
    }
}
