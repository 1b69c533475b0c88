// Stand-in for Blaze3D's PoseStack: the translate and scale that screen positions go through.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /** Each pose: translate x, y, then scale x, y. */
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {0, 0, 1, 1});
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[0] += pose[2] * x;
        pose[1] += pose[3] * y;
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[2] *= x;
        pose[3] *= y;
    }

    /** Where the point lands on the screen, as "x,y". */
    public String apply(double x, double y) {
        float[] pose = poses.peek();
        return Math.round(pose[0] + pose[2] * x) + "," + Math.round(pose[1] + pose[3] * y);
    }
}
