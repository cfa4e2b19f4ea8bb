/*
 * Declares operations on RfxLineSupplier lists under an RFX header: selecting them by header id,
 * resetting them with initSupplierForInquiryAgain, creating or updating them, and setting up item
 * assignment.
 */
package org.torraro.srm.source.domain.service;

import java.util.List;

import org.torraro.srm.source.api.dto.SourceResultExpDTO;
import org.torraro.srm.source.domain.entity.RfxLineSupplier;
import org.torraro.srm.source.domain.entity.SourceResult;

public interface IRfxLineSupplierDomainService {
    List<RfxLineSupplier> selectSupplierListByHeaderId(Long rfxHeaderId);

    void initSupplierForInquiryAgain(List<RfxLineSupplier> rfxLineSupplierList);

    /**
     * Maps a list of SourceResult entities to SourceResultExpDTO objects; no supplier list is
     * passed in.
     */
    List<SourceResultExpDTO> getExpDTO(List<SourceResult> sourceResults);

    /**
     * Takes DTOId as well as rfxHeaderId and returns a list of RfxLineSupplier.
     */
    List<RfxLineSupplier> createOrUpdateLineSupplier(Long DTOId, Long rfxHeaderId, List<RfxLineSupplier> rfxLineSuppliers);

    void initSupplierItemAssign(List<RfxLineSupplier> rfxLineSuppliers);
}
