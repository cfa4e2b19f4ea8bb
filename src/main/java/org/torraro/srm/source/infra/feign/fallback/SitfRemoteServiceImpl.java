/*
 * Fallback factory for SitfRemoteService. On each failure it returns a client whose export logs
 * the list it was given and returns null, so callers of export must handle a null result.
 */
package org.torraro.srm.source.infra.feign.fallback;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.torraro.srm.source.api.dto.SourceResultExpDTO;
import org.torraro.srm.source.infra.feign.SitfRemoteService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SitfRemoteServiceImpl implements FallbackFactory<SitfRemoteService> {

    private static final Logger logger = LoggerFactory.getLogger(SitfRemoteServiceImpl.class);

    @Override
    public SitfRemoteService create(Throwable throwable) {
        // A lambda works here only because SitfRemoteService has a single abstract method; adding
        // another one would stop this from compiling.
        return (final List<SourceResultExpDTO> sourceResultExpDTOList, final Long tenant) -> {
            logger.error("Failed to export {}", sourceResultExpDTOList);
            return null;
        };
    }
}
