package com.nordetia.investigation.camera;

import com.normelor.frame.tool.camera.CameraUtil;

/**
 * Shows the photo-source dialog for a total and remaining count.
 */
interface CameraView {
    /**
     *  @param cameraUtil 工具类
     * @param column 图片总张数
     * @param optionalNumber 可选图片数
     */
    void showCameraDialog(CameraUtil cameraUtil,int column,int optionalNumber);

}
