/*
 * Applies schema changes to an ORMLite-backed SQLite database, one public method per schema
 * version, by running raw ALTER TABLE ADD COLUMN and DROP TABLE IF EXISTS statements. Each
 * statement goes through a DAO that the shared DatabaseHelper returns for a DaoImpl constant. Some
 * methods take a version number and skip steps at or below a threshold. Each statement's failure
 * is passed to ErrorHandler silently, so one failing statement, such as adding a column that
 * already exists, does not stop the ones after it.
 */
package gb.cydatra.model.database;

import android.database.sqlite.SQLiteException;

import com.j256.ormlite.dao.BaseDaoImpl;

import gb.cydatra.model.ErrorHandler;

import java.sql.SQLException;

class DatabaseMigration {

    /**
     * Source of the DAOs used only as a channel for executeRaw; table names are passed separately.
     */
    private final DatabaseHelper helper;

    public DatabaseMigration(DatabaseHelper helper){
        this.helper = helper;
    }

    /**
     * Builds, for example, "ALTER TABLE `shop_settings` ADD COLUMN qr_code TEXT": the table name
     * is backquoted, the column name and type are inserted as given. Because exceptions stop here,
     * the throws SQLException on the public methods is never raised by these calls.
     */
    private void addColumn(DatabaseHelper.DaoImpl daoType, String tableName, String columnName, String type) {
        try {
            getDaoImplementation(daoType).executeRaw("ALTER TABLE `" + tableName
                    + "` ADD COLUMN " + columnName + " " + type);
        } catch (SQLiteException | SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * IF EXISTS makes dropping an absent table a no-op rather than an error.
     */
    private void dropTable(DatabaseHelper.DaoImpl daoType, String tableName) {
        try {
            getDaoImplementation(daoType).executeRaw("DROP TABLE IF EXISTS `" + tableName
                    + "`");
        } catch (SQLiteException | SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public void alterTableFor54() throws SQLException{
        DatabaseHelper.DaoImpl daoImpl = DatabaseHelper.DaoImpl.PREV_ADDRESS;
        addColumn(daoImpl, "prev_addresses", "territory_code", "INTEGER DEFAULT 0");
        addColumn(daoImpl, "prev_addresses", "guid", "TEXT");
        // The DAO type only chooses which DAO runs the statement, so shop_settings is changed here
        // through a different DAO than the prev_addresses columns.
        addColumn(DatabaseHelper.DaoImpl.SHOP_SETTINGS, "shop_settings", "c_is_available_delivery_catalog", "BOOLEAN DEFAULT 0");
    }
    public void alterTableFor56() throws SQLException{
        DatabaseHelper.DaoImpl daoImpl = DatabaseHelper.DaoImpl.SHOP;
        dropTable(daoImpl,"notification_settings");
        dropTable(daoImpl,"notification_type");
        dropTable(DatabaseHelper.DaoImpl.SHOP_SETTINGS,"shop_settings");
        dropTable(DatabaseHelper.DaoImpl.PARTNER,"partner");
    }
    public void alterTableFor57(int current) throws SQLException{
        // With current 56 both columns are added; with 55 or lower nothing happens.
        if(current > 55){
            DatabaseHelper.DaoImpl daoImpl = DatabaseHelper.DaoImpl.SHOP_SETTINGS;
            addColumn(daoImpl,"shop_settings", "max_purchase_cost", "INTEGER DEFAULT 0");
            addColumn(daoImpl,"shop_settings", "group_ib_id", "TEXT");
        }
    }
    public void alterTableFor59(int current) throws SQLException{
        // Threshold is 49: current 50 adds the coupon columns, current 49 skips them.
        if(current > 49){
            DatabaseHelper.DaoImpl daoImpl = DatabaseHelper.DaoImpl.COUPON;
            addColumn(daoImpl,"coupons", "discount_value", "INTEGER DEFAULT 0");
            addColumn(daoImpl,"coupons", "discount_is_percent", "BOOLEAN DEFAULT 0");

        }
    }
    public void alterTableFor64() throws SQLException{
        // "order" is an SQL keyword, so the backquotes that dropTable adds keep this statement
        // valid.
        dropTable(DatabaseHelper.DaoImpl.ORDER,"order");
        dropTable(DatabaseHelper.DaoImpl.DELIVERY,"delivery");
        dropTable(DatabaseHelper.DaoImpl.COUPON,"coupons");
        dropTable(DatabaseHelper.DaoImpl.SHOP_SETTINGS,"shop_settings");
        dropTable(DatabaseHelper.DaoImpl.DISCOUNTER,"discounter");

    }
    public void alterTableFor65(int current) throws SQLException{
        // Drops come before the column additions below, and dropped tables are not recreated in
        // this method.
        dropTable(DatabaseHelper.DaoImpl.SHOP_SETTINGS,"shop_settings");
        dropTable(DatabaseHelper.DaoImpl.TERRITORY,"territories");
        DatabaseHelper.DaoImpl daoImpl = DatabaseHelper.DaoImpl.SHOP;
        dropTable(daoImpl, "shop");
        dropTable(daoImpl, "setting_launch_screen");
        dropTable(daoImpl, "launch_buttons");
        dropTable(daoImpl, "share_app_block");

        daoImpl = DatabaseHelper.DaoImpl.PREV_ADDRESS;
        addColumn(daoImpl, "prev_addresses", "is_private_House", "BOOLEAN DEFAULT 0");
        addColumn(daoImpl, "prev_addresses", "have_barrier", "BOOLEAN DEFAULT 0");

        // Inclusive bound: current 64 adds the order columns, 63 does not.
        if(current >= 64) {
            daoImpl = DatabaseHelper.DaoImpl.ORDER;
            addColumn(daoImpl, "order", "interval", "TEXT");
            addColumn(daoImpl, "order", "status", "TEXT");
            addColumn(daoImpl, "order", "delivery_type", "TEXT");
        }

        // Runs whatever current is, unlike the order columns above.
        daoImpl = DatabaseHelper.DaoImpl.ORDER_PRODUCT;
        addColumn(daoImpl, "order_product", "status", "TEXT");
        addColumn(daoImpl, "order_product", "delivery_type", "TEXT");
    }


    public void alterTablesFor48() throws SQLException {
        DatabaseHelper.DaoImpl daoImpl = DatabaseHelper.DaoImpl.SHOP_SETTINGS;
        addColumn(daoImpl, "shop_settings", "qr_code", "TEXT");
        addColumn(daoImpl, "shop_settings", "have_actions", "BOOLEAN DEFAULT 0");
        addColumn(daoImpl,"shop_settings", "actions_count", "INTEGER DEFAULT 0");
    }

    public void alterTablesFor52() throws SQLException {
        addColumn(DatabaseHelper.DaoImpl.SHOP_SETTINGS, "shop_settings", "user_id", "TEXT");
        addColumn(DatabaseHelper.DaoImpl.SHOP_SETTINGS,"shop_settings", "is_available_chat_support", "BOOLEAN DEFAULT 0");
    }
    public void alterTableFor55() throws SQLException {
        addColumn(DatabaseHelper.DaoImpl.SHOP_SETTINGS,"shop_settings", "c_is_empty_fields", "BOOLEAN DEFAULT 0");
    }

    public void alterTableFor60() throws SQLException{
        dropTable(DatabaseHelper.DaoImpl.DELIVERY,"delivery");
    }
    public void alterTableFor62() throws SQLException{
        dropTable(DatabaseHelper.DaoImpl.ORDER,"order");
    }

    public void alterTablesFor50() throws SQLException {
        addColumn(DatabaseHelper.DaoImpl.SHOP_SETTINGS,"shop_settings", "coupons_count", "INTEGER DEFAULT 0");
    }


    /**
     * Delegates to the helper and returns a raw BaseDaoImpl, which is all executeRaw needs.
     */
    private BaseDaoImpl getDaoImplementation(DatabaseHelper.DaoImpl daoType) {
        return helper.getDaoImplementation(daoType);
    }

}
