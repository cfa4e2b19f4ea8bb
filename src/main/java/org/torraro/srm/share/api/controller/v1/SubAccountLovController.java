/*
 * Provides one paged GET that returns User records for a value-list lookup of sub accounts. It
 * binds a SubAccountDTO from query parameters, scopes it to the path organization, and passes it
 * with the page request to ISubAccountLovService. When the client gives no sort, results are
 * sorted by id in descending order.
 */
package org.torraro.srm.share.api.controller.v1;

import io.choerodon.core.domain.Page;
import io.choerodon.core.iam.ResourceLevel;
import io.choerodon.mybatis.pagehelper.annotation.SortDefault;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;
import io.choerodon.mybatis.pagehelper.domain.Sort;
import io.choerodon.swagger.annotation.CustomPageRequest;
import io.choerodon.swagger.annotation.Permission;
import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.torraro.core.base.BaseController;
import org.torraro.core.util.Results;
import org.torraro.srm.share.api.dto.SubAccountDTO;
import org.torraro.srm.share.app.service.ISubAccountLovService;
import org.torraro.srm.share.domain.entity.User;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@Api(tags = "Sub Account Lov")
@RestController("subAccountLovController.v1")
@RequestMapping("/v1/{organizationId}/sub_account_lov")
public class SubAccountLovController extends BaseController {
    /**
     * Service that runs the user query. It is injected through its interface.
     */
    @Autowired
    private ISubAccountLovService subAccountLovService;

    @ApiOperation(value = "查询过滤已拥有专家角色的用户")
    @Permission(level = ResourceLevel.ORGANIZATION)
    @CustomPageRequest
    @GetMapping
    public ResponseEntity<Page<User>> querySubAccount(@PathVariable Long organizationId, SubAccountDTO subAccountDTO,
                                                      @ApiIgnore @SortDefault(value = "id", direction = Sort.Direction.DESC) PageRequest pageRequest) {
        // Overwrites any organizationId bound from query parameters, so the lookup is always
        // limited to the organization in the path.
        subAccountDTO.setOrganizationId(organizationId);
        // The page of users is returned unchanged, without further filtering in the controller.
        Page<User> subAccountDTOS = subAccountLovService.querySubAccount(subAccountDTO, pageRequest);
        return Results.success(subAccountDTOS);
    }
}
