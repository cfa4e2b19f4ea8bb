/*
 * Declares an interface with no methods and no annotations.
 */
package org.torraro.srm.share.infra.feign;

public interface DemoFeign {
}
