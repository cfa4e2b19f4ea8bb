/*
 * Holds no fields or logic, only a public no-argument constructor.
 */
package org.torraro.srm.source.api.dto.common;

/**
 * 接口平台业务对象基类：接口平台回执的每条业务数据都继承此类，按字段名从回执JSON中填充
 */
public class ItfBaseBO {

    public ItfBaseBO() {
    }
}
