/*
 * Stand-in for the remote file service (torraro-file) behind HfleRemoteService: files are kept on
 * disk under torraro.file.dir (default <tmp>/srm-source-files) and listed in table stub_file, each
 * under an attachment uuid.
 *   POST /v1/{organizationId}/files/multipart?bucketName&fileName[&attachmentUUID]  (part "file")
 *        stores the file under attachmentUUID (a new uuid when absent) and answers its url
 *   POST /v1/{organizationId}/files/check-uuids?bucketName  (JSON array of uuids)
 *        answers {uuid: true|false}: true when files are kept under that uuid
 */
package org.torraro.boot.remote;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
public class FileRemoteStubController {

    private final JdbcTemplate jdbcTemplate;
    private final File directory;

    public FileRemoteStubController(JdbcTemplate jdbcTemplate,
                                    @Value("${torraro.file.dir:${java.io.tmpdir}/srm-source-files}") String directory) {
        this.jdbcTemplate = jdbcTemplate;
        this.directory = new File(directory);
    }

    @PostMapping("/v1/{organizationId}/files/multipart")
    public String uploadFile(@PathVariable Long organizationId, @RequestParam String bucketName,
                             @RequestParam String fileName,
                             @RequestParam(value = "attachmentUUID", required = false) String attachmentUuid,
                             @RequestPart("file") MultipartFile file) throws Exception {
        String uuid = attachmentUuid == null || attachmentUuid.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : attachmentUuid;
        String storedName = UUID.randomUUID().toString().replace("-", "") + "-" + new File(fileName).getName();
        File target = new File(new File(new File(directory, bucketName), uuid), storedName);
        if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
            throw new IllegalStateException("cannot create " + target.getParentFile());
        }
        file.transferTo(target.getAbsoluteFile());
        jdbcTemplate.update("INSERT INTO stub_file (organization_id, bucket_name, attachment_uuid, file_name, file_path, file_size)"
                + " VALUES (?, ?, ?, ?, ?, ?)", organizationId, bucketName, uuid, fileName, target.getAbsolutePath(), file.getSize());
        return "/" + bucketName + "/" + uuid + "/" + storedName;
    }

    @PostMapping("/v1/{organizationId}/files/check-uuids")
    public Map<String, Boolean> checkUuids(@PathVariable Long organizationId, @RequestParam String bucketName,
                                           @RequestBody List<String> uuids) {
        Map<String, Boolean> answer = new LinkedHashMap<>();
        for (String uuid : uuids) {
            Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM stub_file WHERE attachment_uuid = ?",
                    Integer.class, uuid);
            answer.put(uuid, count != null && count > 0);
        }
        return answer;
    }
}
