/*
 * Holds one section's number, name and section flag together with the list of suppliers bound to
 * it. It is a plain mutable data holder with no logic of its own. Each supplier is a nested
 * SupplierDetail carrying tenant, quotation header, company, contact and two attachment UUIDs.
 * Callers fill both levels through setters and read them back through getters. The outer toString
 * prints the whole supplier list by delegating to each SupplierDetail's toString.
 */
package org.torraro.srm.share.api.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class SectionSupplierDTO {
    /**
     * The Swagger annotation text on each field only documents the property in the generated API
     * description; it neither validates nor converts the value.
     */
    @ApiModelProperty("标段编码")
    private String sectionNum;
    @ApiModelProperty("标段名称")
    private String sectionName;
    /**
     * Boxed Integer rather than int, so the flag stays null when never set; callers must check for
     * null before unboxing it into an int, or a NullPointerException is thrown.
     */
    @ApiModelProperty("是否区分标段")
    private Integer sectionFlag;
    /**
     * Nothing in this class creates a default list, so a freshly built object holds null here
     * until setSupplierList is called.
     */
    @ApiModelProperty("供应商详细信息")
    private List<SupplierDetail> supplierList;
    /**
     * Static nested, so it can be built on its own as new SectionSupplierDTO.SupplierDetail()
     * without an outer instance; the outer object only holds these through supplierList.
     */
    public static class SupplierDetail {

        @ApiModelProperty("供应商租户ID")
        private Long supplierTenantId;
        @ApiModelProperty("投标头ID")
        private Long quotationHeaderId;
        @ApiModelProperty("供应方企业ID")
        private Long supplierCompanyId;
        @ApiModelProperty("供应方企业编码")
        private String supplierCompanyNum;
        @ApiModelProperty("供应方企业名称")
        private String supplierCompanyName;
        /**
         * The IDs are boxed Long, so each may be null independently of the name, mail and phone
         * strings beside it.
         */
        @ApiModelProperty("供应商联系人ID")
        private Long supplierContactId;
        @ApiModelProperty("联系人姓名")
        private String contactName;
        @ApiModelProperty("联系人邮箱")
        private String contactMail;
        @ApiModelProperty("联系人手机号")
        private String contactMobilephone;
        /**
         * Both attachment fields hold only UUID strings, not file content, and the technical and
         * business attachments are kept in separate fields.
         */
        @ApiModelProperty("技术附件UUID")
        private String techAttachmentUuid;
        @ApiModelProperty("商务附件UUID")
        private String businessAttachmentUuid;

        public Long getSupplierTenantId() {
            return supplierTenantId;
        }

        public void setSupplierTenantId(Long supplierTenantId) {
            this.supplierTenantId = supplierTenantId;
        }

        public Long getQuotationHeaderId() {
            return quotationHeaderId;
        }

        public void setQuotationHeaderId(Long quotationHeaderId) {
            this.quotationHeaderId = quotationHeaderId;
        }

        public Long getSupplierCompanyId() {
            return supplierCompanyId;
        }

        public void setSupplierCompanyId(Long supplierCompanyId) {
            this.supplierCompanyId = supplierCompanyId;
        }

        public String getSupplierCompanyNum() {
            return supplierCompanyNum;
        }

        public void setSupplierCompanyNum(String supplierCompanyNum) {
            this.supplierCompanyNum = supplierCompanyNum;
        }

        public String getSupplierCompanyName() {
            return supplierCompanyName;
        }

        public void setSupplierCompanyName(String supplierCompanyName) {
            this.supplierCompanyName = supplierCompanyName;
        }

        public Long getSupplierContactId() {
            return supplierContactId;
        }

        public void setSupplierContactId(Long supplierContactId) {
            this.supplierContactId = supplierContactId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactMail() {
            return contactMail;
        }

        public void setContactMail(String contactMail) {
            this.contactMail = contactMail;
        }

        public String getContactMobilephone() {
            return contactMobilephone;
        }

        public void setContactMobilephone(String contactMobilephone) {
            this.contactMobilephone = contactMobilephone;
        }

        public String getTechAttachmentUuid() {
            return techAttachmentUuid;
        }

        public void setTechAttachmentUuid(String techAttachmentUuid) {
            this.techAttachmentUuid = techAttachmentUuid;
        }

        public String getBusinessAttachmentUuid() {
            return businessAttachmentUuid;
        }

        public void setBusinessAttachmentUuid(String businessAttachmentUuid) {
            this.businessAttachmentUuid = businessAttachmentUuid;
        }

        /**
         * String fields are wrapped in single quotes and IDs are not, so a supplier with company
         * ID 7 and no name prints supplierCompanyId=7, supplierCompanyName='null'.
         */
        @Override
        public String toString() {
            return "SupplierDetail{" +
                    "supplierTenantId=" + supplierTenantId +
                    ", quotationHeaderId=" + quotationHeaderId +
                    ", supplierCompanyId=" + supplierCompanyId +
                    ", supplierCompanyNum='" + supplierCompanyNum + '\'' +
                    ", supplierCompanyName='" + supplierCompanyName + '\'' +
                    ", supplierContactId=" + supplierContactId +
                    ", contactName='" + contactName + '\'' +
                    ", contactMail='" + contactMail + '\'' +
                    ", contactMobilephone='" + contactMobilephone + '\'' +
                    ", techAttachmentUuid='" + techAttachmentUuid + '\'' +
                    ", businessAttachmentUuid='" + businessAttachmentUuid + '\'' +
                    '}';
        }


    }

    /**
     * Concatenating supplierList calls List.toString, which calls each SupplierDetail.toString in
     * turn; a null list prints as supplierList=null and an empty one as supplierList=[].
     */
    @Override
    public String toString() {
        return "SectionSupplierDTO{" +
                "sectionNum='" + sectionNum + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", sectionFlag=" + sectionFlag +
                ", supplierList=" + supplierList +
                '}';
    }

    public String getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public Integer getSectionFlag() {
        return sectionFlag;
    }

    public void setSectionFlag(Integer sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this object's suppliers.
     */
    public List<SupplierDetail> getSupplierList() {
        return supplierList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through this object.
     */
    public void setSupplierList(List<SupplierDetail> supplierList) {
        this.supplierList = supplierList;
    }
}
