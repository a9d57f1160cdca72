package com.comm.lib.mvp;

/**
 * MVP的Model标记接口
 */
public interface BaseModel {
}
