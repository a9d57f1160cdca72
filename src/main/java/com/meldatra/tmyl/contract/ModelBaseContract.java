/*
 * Adds no methods to BaseModel. It serves only as a project-level subtype.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;

public interface ModelBaseContract extends BaseModel {
}
