/*
 * Pairs a country id with its display name as two strings, set through the constructor or the
 * setters, with no lookup or check on either value.
 */
package com.solbetor.orangewallet.NetworkModel;

public class CountryNetworkModel {
    private String CountryId;
    private String CountryName;

    public CountryNetworkModel(String countryId, String countryName) {
        CountryId = countryId;
        CountryName = countryName;
    }

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }
}
