package org.torraro.srm.share.api.controller.v1;

import org.torraro.core.base.BaseController;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 评标评分行表 前端控制器
 * </p>
 */
@RestController("evaluateScoreLineController.v1")
@RequestMapping("/v1/evaluate-score-lines")
public class EvaluateScoreLineController extends BaseController {

}
