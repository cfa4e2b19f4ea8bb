/*
 * Pairs one issue header with its list of issue lines. Nothing here ties the lines to the header
 * or checks their count, so any pairing is up to the code that fills it.
 */
package org.torraro.srm.share.api.dto;

import java.util.List;

import org.torraro.srm.share.domain.entity.IssueHeader;
import org.torraro.srm.share.domain.entity.IssueLine;

public class IssueLineDTO {

    /**
     * Has no initializer, so it stays null until set.
     */
    private List<IssueLine> issueLines;

    private IssueHeader issueHeader;

    public List<IssueLine> getIssueLines() {
        return issueLines;
    }

    public void setIssueLines(List<IssueLine> issueLines) {
        this.issueLines = issueLines;
    }

    public IssueHeader getIssueHeader() {
        return issueHeader;
    }

    public void setIssueHeader(IssueHeader issueHeader) {
        this.issueHeader = issueHeader;
    }
}
