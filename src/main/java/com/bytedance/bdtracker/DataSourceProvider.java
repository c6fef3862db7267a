/*
 * Extends BaseProvider with access to a DataSource.
 */
package com.bytedance.bdtracker;

public interface DataSourceProvider extends BaseProvider {
    DataSource getDataSource();
}
