/*
 * Serves sourcing notices (tender notices and award notices) over REST, relaying requests to
 * SourceNoticeService. Handlers bundle the URL path values into a SourceNotice, or pass them on
 * separately, and wrap the service result with Results.success. Preview and list endpoints come in
 * organization-level and public site-level forms. The forms differ only in their permission
 * annotation, or in one boolean passed to the service. Routes with different segment counts cannot
 * collide. For example, "/br-list" has one segment after the base path and
 * "/{sourceFrom}/{sourceType}/{sourceHeaderId}" has three.
 */
package org.torraro.srm.bid.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.boot.platform.lov.annotation.ProcessLovValue;
import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.bid.api.dto.SourceNoticePreviewDTO;
import org.torraro.srm.bid.app.service.SourceNoticeService;
import org.torraro.srm.bid.domain.entity.SourceNotice;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController("sourceNoticeController.v1")
@RequestMapping("/v1/{organizationId}/source-notices")
@Api(tags = "SourceNotice")
public class SourceNoticeController  extends BaseController {

    /**
     * Injected service holding all notice logic. The controller keeps no state of its own.
     */
    @Autowired
    private SourceNoticeService sourceNoticeService;

    @ApiOperation(value = "中标/中询价公告预览")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/accepted/{sourceFrom}/{sourceType}/{sourceHeaderId}/preview")
    public ResponseEntity<SourceNoticePreviewDTO> acceptedNoticePreview(@PathVariable("organizationId") Long organizationId,
                                              @PathVariable("sourceFrom") String sourceFrom,
                                              @PathVariable("sourceType") String sourceType,
                                              @PathVariable("sourceHeaderId") Long sourceHeaderId){
        // The SourceNotice constructor takes sourceHeaderId first, then organizationId, sourceFrom
        // and sourceType, which is not the URL order. Reordering these arguments would silently
        // swap values of the same type.
        SourceNoticePreviewDTO result = sourceNoticeService.acceptedNoticePreview(new SourceNotice(sourceHeaderId, organizationId, sourceFrom ,sourceType));
        return Results.success(result);
    }

    @ApiOperation(value = "中标/中询价公告预览(二级门户)")
    @Permission(permissionPublic = true, level = ResourceLevel.SITE)
    @GetMapping("/accepted/{sourceFrom}/{sourceType}/{sourceHeaderId}/preview/public")
    public ResponseEntity<SourceNoticePreviewDTO> acceptedNoticePreviewSite(@PathVariable("organizationId") Long organizationId,
                                                                        @PathVariable("sourceFrom") String sourceFrom,
                                                                        @PathVariable("sourceType") String sourceType,
                                                                        @PathVariable("sourceHeaderId") Long sourceHeaderId){
        // Makes the same service call as the organization-level award preview, so both return the
        // same data. Only the public site-level permission on this route differs.
        SourceNoticePreviewDTO result = sourceNoticeService.acceptedNoticePreview(new SourceNotice(sourceHeaderId, organizationId, sourceFrom ,sourceType));
        return Results.success(result);
    }

    @ApiOperation(value = "招标公告预览")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceType}/{sourceHeaderId}/preview")
    public ResponseEntity<SourceNoticePreviewDTO> noticePreview(@PathVariable("organizationId") Long organizationId,
                                              @PathVariable("sourceFrom") String sourceFrom,
                                              @PathVariable("sourceType") String sourceType,
                                              @PathVariable("sourceHeaderId") Long sourceHeaderId){
        // Passes false as the second argument. Only this flag separates this call from the
        // site-wide preview below.
        SourceNoticePreviewDTO result = sourceNoticeService.noticePreview(new SourceNotice(sourceHeaderId, organizationId, sourceFrom ,sourceType),false);
        return Results.success(result);
    }

    @ApiOperation(value = "招标公告预览-全平台公开")
    @Permission(permissionPublic = true, level = ResourceLevel.SITE)
    @GetMapping("/{sourceFrom}/{sourceType}/{sourceHeaderId}/preview-site")
    public ResponseEntity<SourceNoticePreviewDTO> noticePreviewSite(@PathVariable("organizationId") Long organizationId,
                                                                @PathVariable("sourceFrom") String sourceFrom,
                                                                @PathVariable("sourceType") String sourceType,
                                                                @PathVariable("sourceHeaderId") Long sourceHeaderId){
        // Passes true where the organization-level preview passes false. Everything else in the
        // call is identical.
        SourceNoticePreviewDTO result = sourceNoticeService.noticePreview(new SourceNotice(sourceHeaderId, organizationId, sourceFrom ,sourceType), true);
        return Results.success(result);
    }

    /**
     * ProcessLovValue with targetField "body" applies value-list processing to the returned
     * SourceNotice. Saving, changing and publishing all go through this one POST route.
     */
    @ApiOperation(value = "招标书维护-招标公告保存/变更/发布")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/{sourceFrom}/{sourceType}/{sourceHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<SourceNotice> saveOrUpdateSourceNotice(@PathVariable Long organizationId,
                                                                 @PathVariable String sourceFrom,
                                                                 @PathVariable String sourceType,
                                                                 @PathVariable Long sourceHeaderId,
                                                                 @RequestBody SourceNotice sourceNotice) {
        // Path values go to the service as separate arguments alongside the body instead of being
        // set on it, so the service decides how they combine.
        return Results.success(sourceNoticeService.saveOrUpdateSourceNotice(organizationId, sourceFrom, sourceType, sourceHeaderId, sourceNotice));
    }

    @ApiOperation(value = "中标书公告发布")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping("/release-br-accepted")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<SourceNotice> releaseSourceNotice(@PathVariable Long organizationId, @RequestBody SourceNotice sourceNotice) {
        // The release target comes from the body alone. This route has no sourceFrom, sourceType
        // or header id in its path.
        sourceNoticeService.releaseSourceNotice(organizationId, sourceNotice);
        return Results.success();
    }

    /**
     * The same service list method backs both public lists. The fixed type string is the only
     * difference between them. The page is sorted by noticeId descending unless the caller sets a
     * sort.
     */
    @ApiOperation(value = "招标寻源公告列表查询")
    @Permission(permissionPublic = true, level = ResourceLevel.SITE)
    @GetMapping("/br-list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<SourceNotice>> listBRSourceNotice(@PathVariable Long organizationId, String bidTitle,
                                                               @ApiIgnore @SortDefault(value = "noticeId",
                                                                       direction = Sort.Direction.DESC) PageRequest pageRequest){
        // "BR" selects tender notices. bidTitle is an optional query parameter and is null when
        // omitted.
        Page<SourceNotice> list = sourceNoticeService.listSourceNotice(pageRequest, organizationId, bidTitle, "BR");
        return Results.success(list);
    }

    @ApiOperation(value = "中标公告列表查询")
    @Permission(permissionPublic = true, level = ResourceLevel.SITE)
    @GetMapping("/br-accepted-list")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<Page<SourceNotice>> listBRAccSourceNotice(@PathVariable Long organizationId, String bidTitle,
                                                                 @ApiIgnore @SortDefault(value = "noticeId",
                                                                         direction = Sort.Direction.DESC) PageRequest pageRequest){
        // "BR_ACCEPTED" selects award notices, the counterpart of the "BR" list above.
        Page<SourceNotice> list = sourceNoticeService.listSourceNotice(pageRequest, organizationId, bidTitle, "BR_ACCEPTED");
        return Results.success(list);
    }

    /**
     * This GET shares its path shape with the save POST. The HTTP method alone picks between read
     * and write.
     */
    @ApiOperation(value = "招标书维护-招标公告查询")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{sourceFrom}/{sourceType}/{sourceHeaderId}")
    @ProcessLovValue(targetField = "body")
    public ResponseEntity<SourceNotice> querySourceNotice(@PathVariable Long organizationId,
                                                                 @PathVariable String sourceFrom,
                                                                 @PathVariable String sourceType,
                                                                 @PathVariable Long sourceHeaderId) {
        // Reads the notice for the given source header. The same value-list processing as on save
        // is applied to the result.
        SourceNotice sourceNotice = sourceNoticeService.querySourceNotice(organizationId, sourceFrom, sourceType, sourceHeaderId);
        return Results.success(sourceNotice);
    }
}
