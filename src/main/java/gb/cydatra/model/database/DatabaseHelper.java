/*
 * Builds, upgrades and clears the app's SQLite schema through ORMLite, and hands out DAOs for its
 * entity classes by enum key. SQLiteOpenHelper calls onCreate on a database with no stored version
 * and onUpgrade when the stored version is below DB_VERSION. onUpgrade runs version-gated steps in
 * ascending order, mixing raw ALTER and DROP statements sent through DAOs from
 * getDaoImplementation, TableUtils table creation and calls into DatabaseMigration. Some steps
 * raise the upgrading flag, which callers read with isUpgrading and reset with setUpgrading.
 * hasColumn inspects a live table so that a step can skip a column an earlier step already added.
 */
package gb.cydatra.model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.database.dbo.Coupon;
import gb.cydatra.model.database.dbo.CouponGoods;
import gb.cydatra.model.database.dbo.CouponTitle;
import gb.cydatra.model.database.dbo.Delivery;
import gb.cydatra.model.database.dbo.DeliveryCost;
import gb.cydatra.model.database.dbo.Discounter;
import gb.cydatra.model.database.dbo.Order;
import gb.cydatra.model.database.dbo.OrderProduct;
import gb.cydatra.model.database.dbo.Partner;
import gb.cydatra.model.database.dbo.PartnerReference;
import gb.cydatra.model.database.dbo.PersonalMessage;
import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.model.database.dbo.Report;
import gb.cydatra.model.database.dbo.Route;
import gb.cydatra.model.database.dbo.SellerRepresentative;
import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.model.database.dbo.ShopSettings;
import gb.cydatra.model.database.dbo.Territory;
import gb.cydatra.model.database.dbo.UrlForBrowser;

import java.sql.SQLException;
import java.util.List;

/**
 * As an OrmLiteSqliteOpenHelper, getConnectionSource() wraps this helper's own SQLite database, so
 * every DAO and TableUtils call below works on the same file.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper; a different name opens a different, empty file, which
     * then goes through onCreate.
     */
    public static final String DB_NAME = "sweetlife_db";
    /**
     * Compared by SQLiteOpenHelper with the stored version; a higher value triggers onUpgrade. The
     * last block in onUpgrade is gated on oldVersion < 67, so raising this to 68 needs a matching
     * oldVersion < 68 block appended after it.
     */
    public static final int DB_VERSION = 67;

    /**
     * Created in the constructor with a reference to this helper; onUpgrade calls its steps for
     * versions from 48 on.
     */
    private final DatabaseMigration migration;
    /**
     * Written false at the start of onCreate and onUpgrade and true by some upgrade steps, never
     * reset afterwards by this class. Example: upgrading from 41 passes the < 42 step and ends
     * true, while upgrading from 66 runs only the < 67 block and ends false.
     */
    private boolean upgrading;

    /**
     * Keys accepted by getDaoImplementation; each constant maps to one entity class in its switch,
     * PERSONAL_MESSAGES mapping to PersonalMessage.
     */
    public enum DaoImpl {
        SHOP,
        SHOP_SETTINGS,
        DELIVERY,
        SELLER_REPRESENTATIVE,
        ROUTE,
        ORDER,
        ORDER_PRODUCT,
        REPORT,
        PERSONAL_MESSAGES,
        PARTNER,
        PARTNER_REFERENCE,
        TERRITORY,
        DELIVERY_COST,
        PREV_ADDRESS,
        COUPON, COUPON_GOODS, COUPON_TITLE, DISCOUNTER, URL_FOR_BROWSER
    }

    public DatabaseHelper(Context context) {
        // A null CursorFactory selects the default cursor; the name and version decide whether
        // onCreate or onUpgrade runs when the database is first opened.
        super(context, DB_NAME, null, DB_VERSION);
        migration = new DatabaseMigration(this);
    }

    /**
     * Deletes every row from eighteen mapped tables while keeping their structure; the
     * PersonalMessage table is not in the list, so its rows stay. Tables are cleared one at a time
     * in the written order, so an SQLException leaves the tables after the failing one untouched
     * and is only reported through ErrorHandler, never thrown to the caller.
     */
    public void clearDB() {
        try {
            TableUtils.clearTable(getConnectionSource(), Shop.class);
            TableUtils.clearTable(getConnectionSource(), Delivery.class);
            TableUtils.clearTable(getConnectionSource(), SellerRepresentative.class);
            TableUtils.clearTable(getConnectionSource(), Route.class);
            TableUtils.clearTable(getConnectionSource(), Order.class);
            TableUtils.clearTable(getConnectionSource(), OrderProduct.class);
            TableUtils.clearTable(getConnectionSource(), Report.class);
            TableUtils.clearTable(getConnectionSource(), Partner.class);
            TableUtils.clearTable(getConnectionSource(), PartnerReference.class);
            TableUtils.clearTable(getConnectionSource(), Territory.class);
            TableUtils.clearTable(getConnectionSource(), DeliveryCost.class);
            TableUtils.clearTable(getConnectionSource(), PrevAddress.class);
            TableUtils.clearTable(getConnectionSource(), ShopSettings.class);
            TableUtils.clearTable(getConnectionSource(), Coupon.class);
            TableUtils.clearTable(getConnectionSource(), CouponGoods.class);
            TableUtils.clearTable(getConnectionSource(), Discounter.class);
            TableUtils.clearTable(getConnectionSource(), UrlForBrowser.class);
            TableUtils.clearTable(getConnectionSource(), CouponTitle.class);

        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Получаем DAO-реализации вручную
     */
    @SuppressWarnings("unchecked")
    public BaseDaoImpl getDaoImplementation(DaoImpl impl) {
        // Stays null when createDao throws; the SQLException is reported through ErrorHandler and
        // the caller receives null instead of an exception.
        BaseDaoImpl result = null;
        try {
            // Every DaoImpl constant has a case here, each creating a DAO for its entity on this
            // helper's connection source; a new constant needs its own case, otherwise the method
            // returns null for it.
            switch (impl) {
                case SHOP:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Shop.class);
                    break;
                case DELIVERY:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Delivery.class);
                    break;
                case SELLER_REPRESENTATIVE:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), SellerRepresentative.class);
                    break;
                case ROUTE:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Route.class);
                    break;
                case ORDER:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Order.class);
                    break;
                case ORDER_PRODUCT:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), OrderProduct.class);
                    break;
                case REPORT:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Report.class);
                    break;
                case PERSONAL_MESSAGES:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PersonalMessage.class);
                    break;
                case PARTNER:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Partner.class);
                    break;
                case PARTNER_REFERENCE:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PartnerReference.class);
                    break;
                case TERRITORY:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Territory.class);
                    break;
                case DELIVERY_COST:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), DeliveryCost.class);
                    break;
                case PREV_ADDRESS:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), PrevAddress.class);
                    break;
                case SHOP_SETTINGS:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), ShopSettings.class);
                    break;
                case COUPON:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Coupon.class);
                    break;
                case COUPON_GOODS:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CouponGoods.class);
                    break;
                case DISCOUNTER:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), Discounter.class);
                    break;
                case URL_FOR_BROWSER:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), UrlForBrowser.class);
                    break;
                case COUPON_TITLE:
                    result = (BaseDaoImpl) DaoManager.createDao(getConnectionSource(), CouponTitle.class);
                    break;
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
        return result;
    }

    /**
     * Runs only on a database with no stored version and builds all nineteen tables from the
     * current entity classes, so a fresh install gets the latest schema directly and none of
     * onUpgrade's steps. An SQLException stops at the failing table, is reported silently, and the
     * tables after it are not created.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // A fresh install does not count as an upgrade, so the flag starts false.
        upgrading = false;
        try {
            TableUtils.createTable(connectionSource, Shop.class);
            TableUtils.createTable(connectionSource, Delivery.class);
            TableUtils.createTable(connectionSource, DeliveryCost.class);
            TableUtils.createTable(connectionSource, SellerRepresentative.class);
            TableUtils.createTable(connectionSource, Route.class);
            TableUtils.createTable(connectionSource, Order.class);
            TableUtils.createTable(connectionSource, OrderProduct.class);
            TableUtils.createTable(connectionSource, Report.class);
            TableUtils.createTable(connectionSource, Partner.class);
            TableUtils.createTable(connectionSource, PartnerReference.class);
            TableUtils.createTable(connectionSource, Territory.class);
            TableUtils.createTable(connectionSource, PrevAddress.class);
            TableUtils.createTable(connectionSource, PersonalMessage.class);
            TableUtils.createTable(connectionSource, ShopSettings.class);
            TableUtils.createTable(connectionSource, Coupon.class);
            TableUtils.createTable(connectionSource, CouponGoods.class);
            TableUtils.createTable(connectionSource, Discounter.class);
            TableUtils.createTable(connectionSource, UrlForBrowser.class);
            TableUtils.createTable(connectionSource, CouponTitle.class);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * Each block is gated on oldVersion alone and the blocks run top to bottom, so a database
     * reaches the current schema by running every step newer than its stored version. Example:
     * from 55, the blocks for < 56, < 57, < 59, < 60, < 62, < 64, < 65, < 66 and < 67 run in that
     * order, and all earlier ones are skipped. newVersion is not read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Reset first so that only steps executed in this upgrade can raise the flag.
        upgrading = false;
        try {
            if (oldVersion < 12) {
                // Databases older than 12 get this table built from the current PersonalMessage
                // class.
                TableUtils.createTable(connectionSource, PersonalMessage.class);
            }
            // добавление поля заголовка
            if (oldVersion == 12) {
                // Gated on equality, so only a database stored at exactly version 12 gets this
                // ALTER; one below 12 skips it.
                getDaoImplementation(DaoImpl.PERSONAL_MESSAGES).executeRaw("ALTER TABLE `personal_messages` ADD COLUMN title TEXT;");
            }
            // добавление поля номера сообщения
            if (oldVersion < 15) {
                getDaoImplementation(DaoImpl.PERSONAL_MESSAGES).executeRaw("ALTER TABLE `personal_messages` ADD COLUMN msg_number TEXT");
            }
            // новые колонки для Wialon
            if (oldVersion < 19) {
                // Two statements because SQLite's ALTER TABLE adds a single column per statement.
                getDaoImplementation(DaoImpl.DELIVERY).executeRaw("ALTER TABLE `delivery` ADD COLUMN wialon_key TEXT");
                getDaoImplementation(DaoImpl.DELIVERY).executeRaw("ALTER TABLE `delivery` ADD COLUMN wialon_token TEXT");
            }
            // The DEFAULT 0 gives partner_code a value in shop rows that already exist; both
            // partner tables are new at this step, and the flag is raised.
            if (oldVersion < 22) {
                // partner
                getDaoImplementation(DaoImpl.SHOP).executeRaw("ALTER TABLE `shop` ADD COLUMN partner_code INTEGER DEFAULT 0;");
                TableUtils.createTable(connectionSource, Partner.class);
                TableUtils.createTable(connectionSource, PartnerReference.class);
                upgrading = true;
            }
            if (oldVersion < 23) {
                // territory
                TableUtils.createTable(connectionSource, Territory.class);
                TableUtils.createTable(connectionSource, PrevAddress.class);
            }
            if (oldVersion < 24) {
                // delivery
                getDaoImplementation(DaoImpl.DELIVERY).executeRaw("ALTER TABLE `delivery` ADD COLUMN own_gps_provider BOOLEAN DEFAULT 0;");
            }
            // Territory and PrevAddress use createTableIfNotExists here because a database below
            // 23 has already created them in the < 23 step above, while no earlier step creates
            // DeliveryCost.
            if (oldVersion < 26) {
                // partner
                getDaoImplementation(DaoImpl.PARTNER).executeRaw("ALTER TABLE `partner` ADD COLUMN logo_header TEXT");
                // delivery
                if (!hasColumn(database, "delivery", "own_gps_provider")) {
                    // Example: from version 20 the < 24 step has just added this column, hasColumn
                    // returns true and the ALTER is skipped; without the check SQLite would reject
                    // the duplicate column name and the exception would end the upgrade.
                    getDaoImplementation(DaoImpl.DELIVERY).executeRaw("ALTER TABLE `delivery` ADD COLUMN own_gps_provider BOOLEAN DEFAULT 0;");
                }
                TableUtils.createTable(connectionSource, DeliveryCost.class);
                TableUtils.createTableIfNotExists(connectionSource, PrevAddress.class);
                // territories
                TableUtils.createTableIfNotExists(connectionSource, Territory.class);
            }
            // Drops partner and territories and rebuilds both from the current entity classes, so
            // their rows are discarded and their columns come from the class definitions instead
            // of the earlier ALTER steps.
            if (oldVersion < 30) {
                // partner
                getDaoImplementation(DaoImpl.PARTNER).executeRaw("DROP TABLE IF EXISTS `partner`");
                // territories
                getDaoImplementation(DaoImpl.TERRITORY).executeRaw("DROP TABLE IF EXISTS `territories`");
                // создаём заново
                TableUtils.createTable(connectionSource, Partner.class);
                TableUtils.createTable(connectionSource, Territory.class);
                upgrading = true;
            }
            // No schema change at this version; the step only raises the flag.
            if (oldVersion < 33) {
                upgrading = true;
            }
            // A database below 34 creates shop_settings here and then drops and recreates it in
            // the < 36 step right after, so its content starts empty either way.
            if (oldVersion < 34) {
                // переносим настройки магазинов в отдельную таблицу
                TableUtils.createTable(connectionSource, ShopSettings.class);
                upgrading = true;
            }
            // пересоздаём настройки магазинов
            if (oldVersion < 36) {
                // drop shop settings table
                getDaoImplementation(DaoImpl.SHOP_SETTINGS).executeRaw("DROP TABLE IF EXISTS `shop_settings`");
                // create shop settings table
                TableUtils.createTable(connectionSource, ShopSettings.class);
                upgrading = true;
            }
            if (oldVersion < 37) {
                getDaoImplementation(DaoImpl.PARTNER).executeRaw("ALTER TABLE `partner` ADD COLUMN share_text_individual TEXT");
            }
            // Configuration and description column names from Partner are merged into one list and
            // added in that order.
            if (oldVersion < 39) {
                // add new configurations fields
                List<String> newColumns = Partner.getConfigColumns();

                // add texts fields
                newColumns.addAll(Partner.getDescColumns());

                // execute add new columns
                for (String column : newColumns) {
                    // One ALTER per name, each adding a TEXT column; the name is placed directly
                    // into the SQL text.
                    getDaoImplementation(DaoImpl.PARTNER).executeRaw("ALTER TABLE `partner` ADD COLUMN " + column + " TEXT");
                }

                // add main goods count
                getDaoImplementation(DaoImpl.PARTNER).executeRaw("ALTER TABLE `partner` ADD COLUMN main_goods_max_count INTEGER DEFAULT 20;");
            }
            if (oldVersion < 40) {
                // DEFAULT 1 sets the new flag column for every seller representative row that
                // already exists.
                getDaoImplementation(DaoImpl.SELLER_REPRESENTATIVE).executeRaw("ALTER TABLE `seller_representative` ADD COLUMN is_allowed_SMS BOOLEAN DEFAULT 1;");
            }
            if (oldVersion < 42) {
                upgrading = true;
            }
            // Adds two TEXT columns to partner and raises the flag.
            if (oldVersion < 43) {
                // демо-магазин
                getDaoImplementation(DaoImpl.PARTNER).executeRaw("ALTER TABLE `partner` ADD COLUMN demo_shop_ref TEXT");
                // описание для формы регистрации
                getDaoImplementation(DaoImpl.PARTNER).executeRaw("ALTER TABLE `partner` ADD COLUMN registration_desc TEXT");

                upgrading = true;
            }

            if (oldVersion < 44) {
                getDaoImplementation(DaoImpl.PARTNER_REFERENCE).executeRaw("ALTER TABLE `partner_ref` ADD COLUMN url_image TEXT");

                upgrading = true;
            }

            if (oldVersion < 45) {
                // Sent through the PARTNER_REFERENCE DAO, but executeRaw runs the text on the
                // shared connection, so the table altered is the partner table named in the
                // statement.
                getDaoImplementation(DaoImpl.PARTNER_REFERENCE).executeRaw("ALTER TABLE `partner` ADD COLUMN main_wialon_server TEXT");

                upgrading = true;
            }

            // Removes tables that no entity class here maps, then drops shop and partner and
            // rebuilds them from the current classes, so both rebuilt tables exist when
            // migration.alterTablesFor48 runs.
            if (oldVersion < 48) {
                // удаляем таблицы
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS contact_information");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS contact_information_details");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS shop_group");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS promotion");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS refund_order_poduct");
                // пересоздаём таблицы
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS `shop`");
                getDaoImplementation(DaoImpl.PARTNER).executeRaw("DROP TABLE IF EXISTS `partner`");
                // создаём заново
                TableUtils.createTable(connectionSource, Shop.class);
                TableUtils.createTable(connectionSource, Partner.class);
                migration.alterTablesFor48();
                upgrading = true;
            }

            // The two coupon tables are created before the migration call for this version runs.
            if (oldVersion < 50) {
                TableUtils.createTable(connectionSource, Coupon.class);
                TableUtils.createTable(connectionSource, CouponGoods.class);
                migration.alterTablesFor50();
            }

            if (oldVersion < 52) {
                migration.alterTablesFor52();
            }

            if (oldVersion < 54) {
                TableUtils.createTable(connectionSource, Discounter.class);
                migration.alterTableFor54();
            }

if (oldVersion < 55) {
    migration.alterTableFor55();
}

            if (oldVersion < 56) {
                migration.alterTableFor56();
                TableUtils.createTable(connectionSource, ShopSettings.class);
                TableUtils.createTable(connectionSource, Partner.class);
                upgrading = true;
            }

            // alterTableFor57, alterTableFor59 and alterTableFor65 receive oldVersion, unlike the
            // other migration calls, so those steps can see where the upgrade started.
            if (oldVersion < 57) {
                migration.alterTableFor57(oldVersion);
                TableUtils.createTable(connectionSource, UrlForBrowser.class);
                upgrading = true;
            }

            if (oldVersion < 59) {
                migration.alterTableFor59(oldVersion);
                TableUtils.createTable(connectionSource, CouponTitle.class);
            }

            if (oldVersion < 60) {
                migration.alterTableFor60();
                TableUtils.createTable(connectionSource, Delivery.class);
            }

            if (oldVersion < 62) {
                migration.alterTableFor62();
                TableUtils.createTable(connectionSource, Order.class);
            }
            // Five tables are created after alterTableFor64; TableUtils.createTable, unlike
            // createTableIfNotExists, fails on a table that already exists, and that SQLException
            // would end the upgrade through the catch below.
            if (oldVersion < 64) {
                migration.alterTableFor64();
                TableUtils.createTable(connectionSource, Order.class);
                TableUtils.createTable(connectionSource, Delivery.class);
                TableUtils.createTable(connectionSource, Coupon.class);
                TableUtils.createTable(connectionSource, ShopSettings.class);
                TableUtils.createTable(connectionSource, Discounter.class);
                upgrading = true;
            }
            if (oldVersion < 65) {
                migration.alterTableFor65(oldVersion);
                TableUtils.createTable(connectionSource, ShopSettings.class);
                TableUtils.createTable(connectionSource, Territory.class);
                TableUtils.createTable(connectionSource, Shop.class);
                upgrading = true;
            }
            // Drops tables, and their _temp copies, that no entity class here maps; IF EXISTS lets
            // the step run on databases that never had some of them.
            if (oldVersion < 66) {
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS action");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS barcode");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS bonus");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS brands");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS cart_goods");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS cart_limit");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS cart_total");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS catalog_sync_state");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS categories");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS category_groups");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS client_settings");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS countries");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS favorite_brands");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS goods");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS groups");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS manufacturers");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS promotion_goods");

                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS action_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS barcode_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS brands_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS category_groups_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS categories_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS countries_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS favorite_brands_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS goods_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS groups_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS manufacturers_temp");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS promotion_goods_temp");
            }
            // Last step, matching DB_VERSION 67, so a database stored at 66 runs only this block.
            if (oldVersion < 67) {
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS story");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS story_page");
                getDaoImplementation(DaoImpl.SHOP).executeRaw("DROP TABLE IF EXISTS story_goods");
            }

        } catch (SQLException e) {
            // Any SQLException ends the remaining steps and is rethrown, so SQLiteOpenHelper rolls
            // back the upgrade and keeps the old stored version.
            ErrorHandler.processErrorSilent(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports whether the last onCreate or onUpgrade on this instance ran a flag-raising step,
     * unless setUpgrading has changed the value since.
     */
    public boolean isUpgrading() {
        return upgrading;
    }

    /**
     * Lets callers clear the flag after acting on it; the next onCreate or onUpgrade on this
     * instance also overwrites it with false.
     */
    public void setUpgrading(boolean upgrading) {
        this.upgrading = upgrading;
    }

    private static boolean hasColumn(SQLiteDatabase database, String table, String column) {
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        }
    }

}
