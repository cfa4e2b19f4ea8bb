/*
 * Declares a Spring Cloud OpenFeign client for the remote file service, whose service name comes
 * from the property torraro.service.file.name and defaults to torraro-file. Every call is scoped by an
 * organization ID in the path, and most also by a bucket name, which is sent as a query parameter.
 * FeignMultipartSupportConfig is attached so that file uploads can be encoded as multipart form
 * data. When a call fails, HfleRemoteServiceFallbackImpl supplies the result instead.
 */
package org.torraro.srm.share.infra.feign;

import java.util.List;
import java.util.Map;

import org.torraro.srm.share.config.FeignMultipartSupportConfig;
import org.torraro.srm.share.infra.feign.fallback.HfleRemoteServiceFallbackImpl;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

@FeignClient(value = "${torraro.service.file.name:torraro-file}", configuration = FeignMultipartSupportConfig.class, fallback = HfleRemoteServiceFallbackImpl.class)
public interface HfleRemoteService {

    /**
     * Sends the file as the multipart part named "file", with the bucket and file name as query
     * parameters, and returns the service's JSON response body as a raw string.
     */
    @PostMapping(value = "/v1/{organizationId}/files/multipart", produces = MediaType.APPLICATION_JSON_UTF8_VALUE, consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    String uploadFile(@PathVariable("organizationId") Long organizationId,
                      @RequestParam(value = "bucketName") String bucketName,
                      @RequestParam(value = "fileName") String fileName,
                      @RequestPart(value = "file") MultipartFile multipartFile);

    /**
     * The URLs go as a JSON array in the request body; the full ResponseEntity is returned, so the
     * caller can read both the status and the body.
     */
    @PostMapping("/v1/{organizationId}/files/delete-by-url")
    ResponseEntity<String> deleteFileByUrl(@PathVariable("organizationId") Long organizationId,
                                           @RequestParam(value = "bucketName") String bucketName,
                                           @RequestBody List<String> urls);

    @PostMapping("/v1/{organizationId}/files/delete-by-uuid")
    String deleteFileByUuid(@PathVariable("organizationId") Long organizationId,
                            @RequestParam(value = "bucketName") String bucketName,
                            @RequestBody List<String> uuids);

    /**
     * A GET call with no body, so the list of UUIDs is sent as a query parameter named listUuid.
     */
    @GetMapping("/v1/{organizationId}/files/copy-file")
    Map<String, String> copyFile(@PathVariable("organizationId") Long organizationId,
                                        @RequestParam(value = "sourceBucketName") String sourceBucketName,
                                        @RequestParam(value = "listUuid") List<String> listUuid);

    /**
     * The UUIDs go in the body, and the service's answer is returned as a map of strings to
     * booleans.
     */
    @PostMapping("/v1/{organizationId}/files/check-uuids")
    Map<String, Boolean> checkUuids(@PathVariable("organizationId") Long organizationId,
                                    @RequestParam(value = "bucketName") String bucketName,
                                    @RequestBody List<String> uuids);

}
