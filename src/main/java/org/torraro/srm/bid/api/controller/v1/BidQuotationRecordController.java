/*
 * Exposes the bid quotation record table over REST under an organization-scoped path, passing each
 * request straight to BidQuotationRecordRepository with no service layer in between. Listing and
 * detail only read. Create checks the body before inserting. Update and delete first check the
 * security token carried on the body, then write by primary key. Every handler wraps its result
 * with Results.success.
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

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.mybatis.helper.SecurityTokenHelper;
import org.torraro.srm.bid.domain.entity.BidQuotationRecord;
import org.torraro.srm.bid.domain.repository.BidQuotationRecordRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 投标记录表 API
 */
@Api(tags = "BidQuotationRecord")
@RestController("bidQuotationRecordController.v1")
@RequestMapping("/v1/{organizationId}/bid-quotation-records")
public class BidQuotationRecordController extends BaseController {

    /**
     * Injected repository that every endpoint delegates to. It is the only state the controller
     * holds.
     */
    @Autowired
    private BidQuotationRecordRepository bidQuotationRecordRepository;

    /**
     * Spring binds the query parameters onto a BidQuotationRecord, which is handed to the
     * repository as the condition object. Paging and sorting come from PageRequest, whose default
     * sort is recordId descending when the caller gives no sort.
     */
    @ApiOperation(value = "投标记录表列表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping
    public ResponseEntity<Page<BidQuotationRecord>> list(BidQuotationRecord bidQuotationRecord, @ApiIgnore @SortDefault(value =
            "recordId", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        Page<BidQuotationRecord> list = bidQuotationRecordRepository.pageAndSort(pageRequest, bidQuotationRecord);
        return Results.success(list);
    }


    @ApiOperation(value = "投标记录表明细")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @GetMapping("/{recordId}")
    public ResponseEntity<BidQuotationRecord> detail(@PathVariable Long recordId) {
        // The lookup uses only the path recordId. The organizationId in the URL is not applied
        // here.
        BidQuotationRecord bidQuotationRecord = bidQuotationRecordRepository.selectByPrimaryKey(recordId);
        return Results.success(bidQuotationRecord);
    }

    @ApiOperation(value = "创建投标记录表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PostMapping
    public ResponseEntity<BidQuotationRecord> create(@RequestBody BidQuotationRecord bidQuotationRecord) {
        // validObject checks the body's constraints before anything is written, so invalid input
        // fails without touching the table.
        validObject(bidQuotationRecord);
        // The selective insert writes only the fields set on the body. The same object is returned
        // to the caller after the insert.
        bidQuotationRecordRepository.insertSelective(bidQuotationRecord);
        return Results.success(bidQuotationRecord);
    }

    @ApiOperation(value = "修改投标记录表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @PutMapping
    public ResponseEntity<BidQuotationRecord> update(@RequestBody BidQuotationRecord bidQuotationRecord) {
        // The token check has to run before the update. If the two were swapped, a request with a
        // bad token would already have been written.
        SecurityTokenHelper.validToken(bidQuotationRecord);
        // Selective update by primary key: fields left null in the body keep their stored values.
        bidQuotationRecordRepository.updateByPrimaryKeySelective(bidQuotationRecord);
        return Results.success(bidQuotationRecord);
    }

    @ApiOperation(value = "删除投标记录表")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @DeleteMapping
    public ResponseEntity<Void> remove(@RequestBody BidQuotationRecord bidQuotationRecord) {
        // Deletion takes the whole body, not a path id, so the token on it can be checked before
        // the row is removed.
        SecurityTokenHelper.validToken(bidQuotationRecord);
        bidQuotationRecordRepository.deleteByPrimaryKey(bidQuotationRecord);
        return Results.success();
    }

}
