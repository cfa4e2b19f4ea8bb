/*
 * Stores bid evaluation methods per tenant. Saving and paged queries both first seed a tenant that
 * has no records by copying every record of tenant 0. Saving then inserts or updates, depending on
 * whether an id is present. In create, validation runs before seeding, so the code uniqueness
 * check sees only records the tenant already held. Detail looks a record up by id alone and
 * returns the first match, or null.
 */
package org.torraro.srm.share.app.service.impl;

import io.choerodon.core.domain.Page;
import io.choerodon.core.exception.CommonException;
import io.choerodon.mybatis.pagehelper.domain.PageRequest;

import java.util.List;

import org.torraro.srm.share.app.service.BidEvalMethodService;
import org.torraro.srm.share.domain.entity.BidEvalMethod;
import org.torraro.srm.share.domain.repository.BidEvalMethodRepository;
import org.torraro.srm.share.infra.mapper.BidEvalMethodMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class BidEvalMethodServiceImpl implements BidEvalMethodService {

    @Autowired
    private BidEvalMethodRepository bidEvalMethodRepository;
    @Autowired
    private BidEvalMethodMapper bidEvalMethodMapper;
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void create(BidEvalMethod bidEvalMethod) {
        //参数 保存 或者编辑前验证参数合法性
        validParam(bidEvalMethod);
        addZeroTenant(bidEvalMethod.getTenantId());
        // A null id means a new record, which is inserted selectively. With an id, the row is
        // written back by primary key; validParam has already confirmed that id exists for this
        // tenant.
        if (bidEvalMethod.getEvalMethodId() == null) {
            bidEvalMethodRepository.insertSelective(bidEvalMethod);
        } else {
            bidEvalMethodRepository.updateByPrimaryKey(bidEvalMethod);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Page<BidEvalMethod> pageAndSort(PageRequest pageRequest, BidEvalMethod bidEvalMethod) {
        // This read method is transactional because seeding may insert rows first, so a new
        // tenant's first query already returns the copied tenant 0 records.
        addZeroTenant(bidEvalMethod.getTenantId());
        return bidEvalMethodRepository.doPageAndSort(pageRequest, bidEvalMethod);
    }

    @Override
    public BidEvalMethod detail(Long evalMethodId) {
        // The probe carries only the id, with tenant and code left null, so the lookup is not
        // limited to one tenant; duplicates past the first are ignored.
        List<BidEvalMethod> evalMethodList = bidEvalMethodMapper.findAll(new BidEvalMethod(evalMethodId, null, null));
        if (CollectionUtils.isEmpty(evalMethodList)) {
            return null;
        }
        return evalMethodList.get(0);
    }

    /**
     * 保存或者编辑数据校验
     * @param bidEvalMethod 评估方式数据
     */
    public void validParam(BidEvalMethod bidEvalMethod) {
        Long evalMethodId = bidEvalMethod.getEvalMethodId();
        Long tenantId = bidEvalMethod.getTenantId();
        String evalMethodCode = bidEvalMethod.getEvalMethodCode();
        // An edit needs a record matching both id and tenant, so an id that belongs to another
        // tenant is reported as not existing.
        if (evalMethodId != null) {
            //执行编辑操作
            List<BidEvalMethod> evalMethodList = bidEvalMethodMapper.findAll(new BidEvalMethod(evalMethodId, tenantId, null));
            if (CollectionUtils.isEmpty(evalMethodList)) {
                throw new CommonException("error.data_not_exists");
            }
        } else {
            //执行保存操作前 校验编码唯一性
            List<BidEvalMethod> evalMethodList = bidEvalMethodMapper.findAll(new BidEvalMethod(null, tenantId, evalMethodCode));
            if (!CollectionUtils.isEmpty(evalMethodList)) {
                throw new CommonException("error.code_already_exists");
            }
        }
    }

    /**
     * 当租户下面没有数据先复制零租户下面的数据 为其进行初始化
     * @param tenantId 租户id
     */
    public void addZeroTenant(long tenantId) {
        // Seeding happens only when the tenant has no rows at all; a tenant with even one record
        // gets nothing copied. For tenant 0 itself, either rows exist or the template query is
        // also empty, so nothing is ever copied.
        List<BidEvalMethod> bidEvalMethodListDB = bidEvalMethodMapper.findAll(new BidEvalMethod(null, tenantId, null));
        if (CollectionUtils.isEmpty(bidEvalMethodListDB)) {
            bidEvalMethodListDB = bidEvalMethodMapper.findAll(new BidEvalMethod(null, (long)0, null));
            if (!CollectionUtils.isEmpty(bidEvalMethodListDB)) {
                for (BidEvalMethod item : bidEvalMethodListDB) {
                    // Each copy is retargeted to the tenant and its id is cleared, so the insert
                    // creates new rows instead of reusing tenant 0's keys; if tenant 0 is empty,
                    // no insert happens.
                    item.setTenantId(tenantId);
                    item.setEvalMethodId(null);
                }
                bidEvalMethodRepository.batchInsertSelective(bidEvalMethodListDB);
            }
        }
    }
}
