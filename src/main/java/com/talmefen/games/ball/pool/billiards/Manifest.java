/*
 * Exposes one constant: the package-scoped C2D_MESSAGE permission name as a string.
 */
package com.talmefen.games.ball.pool.billiards;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.talmefen.games.ball.pool.billiards.permission.C2D_MESSAGE";
    }
}
