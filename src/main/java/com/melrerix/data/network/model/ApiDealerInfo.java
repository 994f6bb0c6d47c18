/*
 * Maps the dealer record element of an XML response. Every field is optional: strings read as
 * empty when missing, and the two integer ids default to -1 so that a missing id can be told
 * apart.
 */
package com.melrerix.data.network.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict false lets child elements not mapped here be skipped instead of failing the parse.
 */
@Root(name = "tlb", strict = false)
public class ApiDealerInfo {

    @Element(name = "mgr_approval_code", required = false)
    private String approvalCode;

    @Element(name = "google_analytics_id", required = false)
    private String googleAnalyticsId;

    @Element(name = "dealer_id", required = false)
    private int id = -1;

    @Element(name = "inventory_dealer_id", required = false)
    private int inventoryDealerId = -1;

    @Element(name = "dealer_name", required = false)
    private String name;

    public String getApprovalCode() {
        if (approvalCode == null)
            return "";
        else
            return approvalCode;
    }

    public String getGoogleAnalyticsId() {
        if (googleAnalyticsId == null)
            return "";
        else
            return googleAnalyticsId;
    }

    /**
     * Example: inventoryDealerId 0 with id 42 returns 42, while inventoryDealerId 7 returns 7
     * whatever id holds.
     */
    public int getId() {
        //the inventory dealer id takes precedence over the dealer id when it is set
        return inventoryDealerId <= 0 ? id : inventoryDealerId;
    }

    public String getName() {
        if (name == null)
            return "";
        else
            return name;
    }
}
