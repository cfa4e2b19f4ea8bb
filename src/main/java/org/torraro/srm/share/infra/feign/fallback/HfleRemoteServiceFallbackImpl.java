/*
 * Fallback for every HfleRemoteService file call: each method writes one error log line with the
 * organization or bucket and the ids involved, then returns null instead of throwing. Callers get
 * no exception, so they must treat a null String, ResponseEntity or Map as a failed upload,
 * delete, copy or uuid check. The class keeps no state other than the shared static logger.
 */
package org.torraro.srm.share.infra.feign.fallback;

import java.util.List;
import java.util.Map;

import org.torraro.srm.share.infra.feign.HfleRemoteService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * HfleRemoteServiceFallbackImpl
 */
@Component
public class HfleRemoteServiceFallbackImpl implements HfleRemoteService {
    private static final Logger logger = LoggerFactory.getLogger(HfleRemoteServiceFallbackImpl.class);

    @Override
    public String uploadFile(@PathVariable Long organizationId, @RequestParam(value = "bucketName") String bucketName, @RequestParam(value = "fileName") String fileName, @RequestParam(value = "file") MultipartFile multipartFile) {
        logger.error("upload file failed where organizationId = {},fileName = {} ", organizationId, fileName);
        // A null result, not an empty string, is the only failure signal here, so callers must
        // null-check before using it.
        return null;
    }

    @Override
    public ResponseEntity<String> deleteFileByUrl(@PathVariable Long organizationId, @RequestParam(value = "bucketName") String bucketName, @RequestBody List<String> urls) {
        logger.error("delete file by url failed where organizationId = {},urls = {} ", organizationId, urls);
        // Null is returned instead of a ResponseEntity with an error status, so on this path a
        // caller has no status code to read.
        return null;
    }

    @Override
    public String deleteFileByUuid(@PathVariable(value = "organizationId") Long organizationId, @RequestParam(value = "bucketName") String bucketName, @RequestBody List<String> attachmentUUIDs) {
        logger.error("upload file failed where organizationId = {},attachmentUUIDs = {} ", organizationId, attachmentUUIDs);
        return null;
    }

    @Override
    public Map<String, String> copyFile(@RequestParam(value = "tenantId") Long tenantId, @RequestParam(value = "sourceBucketName") String sourceBucketName, @RequestParam(value = "listUuid") List<String> listUuid) {
        logger.error("copy file failed where sourceBucketName = {},listUuid = {} ", sourceBucketName, listUuid);
        // Null rather than an empty map, so a caller that looks up a uuid in the result must check
        // for null first.
        return null;
    }

    @Override
    public Map<String, Boolean> checkUuids(Long organizationId, String bucketName, List<String> uuidList) {
        logger.error("check failed where bucketName = {},uuidList = {} ", bucketName, uuidList);
        return null;
    }
}
