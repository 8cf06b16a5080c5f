/*
 * Repeats the same C2D_MESSAGE permission constant under this package's Manifest class.
 */
package com.zenvario;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.talmefen.games.ball.pool.billiards.permission.C2D_MESSAGE";
    }
}
