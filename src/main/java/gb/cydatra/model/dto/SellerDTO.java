/*
 * Mutable holder for a seller's details and weekly work schedule. It can be filled in two ways.
 * The chained setters each return this. Alternatively, applySeller copies the nine scalar fields
 * from a SellerRepresentative, and applyRouteList builds the schedule from routes. Getters return
 * whatever was last set. Unset strings stay null, and rating and sorting stay 0.
 */
package gb.cydatra.model.dto;

import gb.cydatra.model.database.dbo.Route;
import gb.cydatra.model.database.dbo.SellerRepresentative;

import java.util.List;

public class SellerDTO {

    private String reference;

    private String shopReference;

    private String description;

    private float rating;

    private String fullName;

    private String email;

    private String phone;

    private int sorting;

    private boolean isAllowedSMS;

    /**
     * Stays null until setWorkSchedule or applyRouteList runs, because applySeller does not touch
     * it.
     */
    private SellerWorkSchedule workSchedule;

    public SellerDTO setReference(String reference) {
        this.reference = reference;
        return this;
    }

    public SellerDTO setShopReference(String shopReference) {
        this.shopReference = shopReference;
        return this;
    }

    public SellerDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public SellerDTO setRating(float rating) {
        this.rating = rating;
        return this;
    }

    public SellerDTO setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public SellerDTO setEmail(String email) {
        this.email = email;
        return this;
    }

    public SellerDTO setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public SellerDTO setSorting(int sorting) {
        this.sorting = sorting;
        return this;
    }

    public SellerDTO setWorkSchedule(SellerWorkSchedule workSchedule) {
        this.workSchedule = workSchedule;
        return this;
    }

    /**
     * Overwrites every scalar field, including isAllowedSMS, but leaves workSchedule as it was.
     * The order in which applySeller and applyRouteList are called therefore does not matter.
     */
    public void applySeller(SellerRepresentative seller) {
        this.reference = seller.getReference();
        this.fullName = seller.getFullName();
        this.description = seller.getDescription();
        this.rating = seller.getRating();
        this.shopReference = seller.getShopReference();
        this.phone = seller.getPhone();
        this.email = seller.getEmail();
        this.sorting = seller.getSorting();
        this.isAllowedSMS = seller.isAllowedSMS();
    }

    /**
     * Replaces any earlier schedule with one built fresh from this list. An empty list yields a
     * schedule with all days false.
     */
    public void applyRouteList(List<Route> actualRouteList) {
        workSchedule = new SellerWorkSchedule(actualRouteList);
    }


    public String getReference() {
        return reference;
    }

    public String getShopReference() {
        return shopReference;
    }

    public String getDescription() {
        return description;
    }

    public float getRating() {
        return rating;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public int getSorting() {
        return sorting;
    }

    public SellerWorkSchedule getWorkSchedule() {
        return workSchedule;
    }

    public boolean isAllowedSMS() {
        return isAllowedSMS;
    }

    /**
     * Unlike the other setters, this one returns nothing, so it cannot be chained.
     */
    public void setAllowedSMS(boolean allowedSMS) {
        isAllowedSMS = allowedSMS;
    }
}
