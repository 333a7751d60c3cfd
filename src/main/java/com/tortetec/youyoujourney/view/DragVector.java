/*
 * Plain holder for a drag displacement and its length, tied to one flag view.
 */
package com.tortetec.youyoujourney.view;

/**
 * 拖动方向向量：dx、dy 为相对按下点的位移（绘图坐标系），length 为其长度
 */
class DragVector {

    final DraggableFlagView owner;
    double dx;
    double dy;
    double length;

    DragVector(DraggableFlagView owner) {
        this.owner = owner;
    }
}
