/*
 * Holds one link between a supplier ID and an external system code, identified by its own link ID.
 * There are only plain accessors and a toString for logging.
 */
package org.torraro.srm.share.api.dto;

public class ExternalSupplierDTO{

    /**
     * 链接ID
     */
    private Long linkId;
    /**
     * 供应商ID
     */
    private Long supplierId;
    /**
     * 外部系统编码
     */
    private String externalSystemCode;

    public Long getLinkId() {
        return linkId;
    }

    public void setLinkId(Long linkId) {
        this.linkId = linkId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getExternalSystemCode() {
        return externalSystemCode;
    }

    public void setExternalSystemCode(String externalSystemCode) {
        this.externalSystemCode = externalSystemCode;
    }

    /**
     * Builds a single-line text of all three fields and wraps the system code in single quotes. A
     * null field prints as null, so a null code shows as 'null'.
     */
    @Override
    public String toString() {
        return "ExternalSupplierDTO{" +
                "linkId=" + linkId +
                ", supplierId=" + supplierId +
                ", externalSystemCode='" + externalSystemCode + '\'' +
                '}';
    }
}
