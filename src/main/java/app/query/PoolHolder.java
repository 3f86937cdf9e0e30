/*
 * Holds one static ObjectPool, built with 4, shared by all its readers.
 */
package app.query;

import pool.ObjectPool;

public abstract class PoolHolder {
    public static final ObjectPool POOL_1X = new ObjectPool(4);
}
