/*
 * Contract for recording GitLab files against a node, given only the node id.
 */
package com.tormeria.service.service;

import com.tormeria.framework.response.BaseResponse;

public interface GitLabFileService {

    /**
     * gitlab文件录入
     * @param nodeId
     * @return
     */
    BaseResponse<String> insertGitLabNodeFile(Long nodeId);
}
