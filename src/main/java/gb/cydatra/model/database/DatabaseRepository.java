/*
 * Gives the rest of the app one place to read and replace locally stored shops, orders,
 * deliveries, coupons, territories, partners, reports and personal messages. Each typed DAO is
 * looked up from the DatabaseHelper by a DatabaseHelper.DaoImpl key through getDao and cast to its
 * concrete class. Most refresh methods replace a whole table by deleting every row and then
 * inserting the new list. Most methods catch SQLException, pass it to
 * ErrorHandler.processErrorSilent and then return an empty list, null or nothing instead of
 * throwing. The only state held is the helper, fetched once in the constructor; territory polygons
 * stored as JSON are turned into map points on the way out.
 */
package gb.cydatra.model.database;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yandex.mapkit.geometry.Point;

import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.api.response.ShopCoordinateResponse;
import gb.cydatra.model.api.response.dataContainer.CouponsDataContainer;
import gb.cydatra.model.database.dao.CouponDao;
import gb.cydatra.model.database.dao.CouponGoodsDao;
import gb.cydatra.model.database.dao.CouponTitleDao;
import gb.cydatra.model.database.dao.DeliveryCostDAO;
import gb.cydatra.model.database.dao.DeliveryDAO;
import gb.cydatra.model.database.dao.DiscounterDao;
import gb.cydatra.model.database.dao.OrderDAO;
import gb.cydatra.model.database.dao.OrderProductDAO;
import gb.cydatra.model.database.dao.PartnerDAO;
import gb.cydatra.model.database.dao.PartnerReferenceDAO;
import gb.cydatra.model.database.dao.PersonalMessagesDAO;
import gb.cydatra.model.database.dao.PrevAddressDAO;
import gb.cydatra.model.database.dao.ReportDAO;
import gb.cydatra.model.database.dao.RouteDAO;
import gb.cydatra.model.database.dao.SellerRepresentativeDAO;
import gb.cydatra.model.database.dao.ShopDAO;
import gb.cydatra.model.database.dao.ShopSettingsDao;
import gb.cydatra.model.database.dao.TerritoryDAO;
import gb.cydatra.model.database.dao.UrlForBrowserDao;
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

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class DatabaseRepository {
    /**
     * Fetched once from the factory and never reassigned, so every DAO lookup and
     * clearAllServerData go through this same helper.
     */
    private final DatabaseHelper databaseHelper;

    public DatabaseRepository(DatabaseHelperFactory databaseHelperFactory) {
        this.databaseHelper = databaseHelperFactory.getHelper();
    }

    /**
     * Runs the callable inside one ORMLite transaction on the helper's connection source. On
     * SQLException the error is passed to ErrorHandler and null is returned, so null can mean
     * either failure or a callable that returned null. Only an exception that escapes the callable
     * rolls the work back; the refresh methods below catch their own SQLException, so a failure
     * inside one of them does not reach the transaction manager.
     */
    public <T> T callInTransaction(Callable<T> callable) {
        try {
            return new TransactionManager(databaseHelper.getConnectionSource()).callInTransaction(callable);
        } catch (SQLException ce) {
            ErrorHandler.processErrorSilent(ce);
        }
        return null;
    }

    public String getEmailForShop(String shopReference) {
        // Starts as an empty string, so a reference with no matching shop yields "" rather than
        // null.
        String email = "";
        Shop shop = getShopByReference(shopReference);
        if (shop != null) {
            email = shop.getEmail();
        }
        return email;
    }

    public List<OrderProduct> getOrderProductListInDelivery(String shopReference, String deliveryReference) {
        List<OrderProduct> orderProductList = new ArrayList<>();
        // Only the first order found for the shop and delivery is used. With two matching orders,
        // only orderList.get(0) is passed on; with none, the empty list created above is returned.
        List<Order> orderList = getOrderDAO().getOrderInDelivery(shopReference, deliveryReference);
        if (!orderList.isEmpty()) {
            orderProductList = getOrderProductDAO().getOrderProductListInDelivery(orderList.get(0), shopReference, deliveryReference);
        }
        return orderProductList;
    }

    public List<Partner> getPartners() {
        try {
            // Returns an empty list on a database error, so callers cannot tell a failure from an
            // empty partners table.
            return getPartnerDAO().queryForAll();
        } catch (SQLException se) {
            ErrorHandler.processErrorSilent(se);
        }
        return new ArrayList<>();
    }

    /**
     * The territory query runs immediately on the calling thread, because its result is evaluated
     * before being passed to Observable.just. Only the JSON parsing happens inside map.
     */
    public Observable<List<Pair<Integer, ArrayList<Point>>>> getPolygonsFromDb(String shopReference, boolean isLoadDefaultPolygon) {
        Observable<List<Territory>> dbSingle = Observable.just(getTerritoryDAO().getTerritories(shopReference, isLoadDefaultPolygon));
        // Emits exactly one list. Each territory can expand into several pairs, one per polygon in
        // its JSON.
        return dbSingle.map(territoryList -> {
            List<Pair<Integer, ArrayList<Point>>> polygonTerritoryList = new ArrayList<>();
            Gson gson = new Gson();
            // An anonymous TypeToken subclass keeps the nested generic type at runtime, which Gson
            // needs to build List<List<List<Float>>> instead of raw lists. The expected JSON shape
            // is a list of polygons, each a list of [first, second] coordinate pairs, e.g.
            // [[[1.0,2.0],[3.0,4.0]]].
            Type type = new TypeToken<List<List<List<Float>>>>() {
            }.getType();
            for (Territory territory : territoryList) {
                // Gson returns null for a null polygon string, and the loop below would then throw
                // inside map; the Observable reports that as an error rather than an empty result.
                List<List<List<Float>>> polygonData = gson.fromJson(territory.getPolygon(), type);
                // Each polygon gets its own pair carrying the territory code. A territory whose
                // JSON holds three polygons therefore adds three pairs with the same code.
                for (List<List<Float>> polygonLists : polygonData) {
                    ArrayList<Point> polygonTerritory = new ArrayList<>();
                    for (List<Float> coordinateList : polygonLists) {
                        // Only indexes 0 and 1 are read, as the first and second Point constructor
                        // arguments; extra values are ignored. A pair with fewer than two values
                        // throws IndexOutOfBoundsException, which ends the stream with an error.
                        polygonTerritory.add(new Point(coordinateList.get(0), coordinateList.get(1)));
                    }
                    polygonTerritoryList.add(new Pair<Integer, ArrayList<Point>>(territory.getCode(), polygonTerritory));
                }
            }
            return polygonTerritoryList;
        });
    }

    public List<PrevAddress> getPrevAddresses() {
        try {
            QueryBuilder<PrevAddress, Integer> qb = getPrevAddressDAO().queryBuilder();
            // Passing false makes the order descending on the "date" column, so the most recent
            // addresses come first.
            qb.orderBy("date", false);
            return getPrevAddressDAO().query(qb.prepare());
        } catch (SQLException se) {
            ErrorHandler.processErrorSilent(se);
        }
        return new ArrayList<>();
    }

    public List<Territory> getTerritoriesForShop(String shopReference) {
        try {
            // "shop_reference" must match the database column name of the Territory mapping, not
            // the Java field name, or the query fails and an empty list is returned.
            return getTerritoryDAO().queryForEq("shop_reference", shopReference);
        } catch (SQLException se) {
            ErrorHandler.processErrorSilent(se);
        }
        return new ArrayList<>();
    }

    public long getUnreadPersonalMessagesCount() {
        // Reports zero unread messages unless at least one shop row is stored, without querying
        // the messages table.
        if (getShopDAO().getShopCount() > 0) {
            return getPersonalMessagesDAO().getUnreadPersonalMessagesCount();
        } else {
            return 0;
        }
    }

    public void refreshCoupons(CouponsDataContainer couponsDataContainer) {
        // A null container leaves all three coupon tables untouched.
        if (couponsDataContainer != null) {
            try {
                CouponDao couponDao = getCouponDAO();
                CouponGoodsDao couponGoodsDao = getCouponGoodsDAO();
                CouponTitleDao couponTitleDao = getCouponTitleDAO();

                List<Coupon> couponList = couponsDataContainer.getCoupons();
                List<CouponGoods> couponGoodsList = couponsDataContainer.getCouponsGoods();
                List<CouponTitle> couponTitleList = couponsDataContainer.getCouponsTitle();

                // The three tables are cleared and refilled in this order under one catch. If a
                // step fails, the tables already handled stay replaced, the failing table may be
                // left empty, and the later tables keep their old rows.
                couponDao.deleteAll();
                couponDao.create(couponList);

                couponGoodsDao.deleteAll();
                couponGoodsDao.create(couponGoodsList);

                couponTitleDao.deleteAll();
                couponTitleDao.create(couponTitleList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshDefaultDiscounter(List<Discounter> discounterList) {
        try {
            // A null or empty list leaves the stored discounter unchanged. Otherwise the table is
            // cleared and only the first element is stored; e.g. with three discounters, items two
            // and three are dropped.
            if (discounterList != null && !discounterList.isEmpty()) {
                DiscounterDao discounterDao = getDiscounterDAO();
                discounterDao.deleteAll();
                discounterDao.create(discounterList.get(0));
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    /**
     * This is the only refresh method synchronized on the repository, so two deliveries refreshes
     * cannot interleave their delete and create. Other refresh methods do not take this lock.
     */
    synchronized public void refreshDeliveries(List<Delivery> deliveryList) {
        if (deliveryList != null) {
            try {
                DeliveryDAO deliveryDao = getDeliveryDAO();
                // Delete always runs before create, so an empty but non-null list leaves the
                // deliveries table empty; only null skips the refresh.
                deliveryDao.deleteAll();
                deliveryDao.create(deliveryList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshDeliveryCosts(List<DeliveryCost> deliveryCostList) {
        if (deliveryCostList != null) {
            try {
                DeliveryCostDAO deliveryCostDao = getDeliveryCostDAO();
                // Same replace pattern as deliveries: null keeps old rows, an empty list clears
                // the table.
                deliveryCostDao.deleteAll();
                deliveryCostDao.create(deliveryCostList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshOrderList(List<Order> orderList) {
        if (orderList != null) {
            try {
                OrderDAO orderDao = getOrderDAO();
                // Replaces every stored order for all shops, not just one shop's orders.
                orderDao.deleteAll();
                orderDao.create(orderList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshOrderProductList(List<OrderProduct> orderProductList) {
        if (orderProductList != null) {
            try {
                OrderProductDAO orderProductDao = getOrderProductDAO();
                // Every stored order product is removed before the new list is inserted,
                // regardless of which delivery or order the items belong to.
                orderProductDao.deleteAll();
                orderProductDao.create(orderProductList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshPartnerReferences(List<PartnerReference> referenceList) {
        if (referenceList != null) {
            try {
                PartnerReferenceDAO partnerReferenceDao = getPartnerReferenceDAO();
                // Null keeps the existing references; any other list replaces the whole table.
                partnerReferenceDao.deleteAll();
                partnerReferenceDao.create(referenceList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshPartners(List<Partner> partnerList) {
        if (partnerList != null) {
            try {
                PartnerDAO partnerDao = getPartnerDAO();
                // Clears and repopulates partners; getPartners reads back whatever this step left.
                partnerDao.deleteAll();
                partnerDao.create(partnerList);
            } catch (SQLException se) {
                ErrorHandler.processErrorSilent(se);
            }
        }
    }

    public void refreshPrevAddresses(List<PrevAddress> addressList) {
        if (addressList != null) {
            try {
                PrevAddressDAO prevAddressDao = getPrevAddressDAO();
                // Read back newest first by getPrevAddresses.
                prevAddressDao.deleteAll();
                prevAddressDao.create(addressList);
            } catch (SQLException se) {
                ErrorHandler.processErrorSilent(se);
            }
        }
    }

    public void refreshReportList(List<Report> reportList) {
        try {
            // An empty list keeps the existing reports instead of clearing them. A null list
            // throws NullPointerException here, which the SQLException handler does not catch.
            if (!reportList.isEmpty()) {
                // The DAO is fetched twice through getDao; both calls use the same helper key.
                getReportDAO().deleteAll();
                getReportDAO().create(reportList);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public void refreshRouteList(List<Route> routeList) {
        try {
            // Unlike refreshRoutes there is no null check, so a null list reaches routeDao.create
            // after the table has already been cleared.
            RouteDAO routeDao = getRouteDAO();
            routeDao.deleteAll();
            routeDao.create(routeList);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public void refreshRoutes(List<Route> routeList) {
        // Null-guarded variant: a null list leaves the routes table untouched.
        if (routeList != null) {
            try {
                RouteDAO routeDao = getRouteDAO();
                routeDao.deleteAll();
                routeDao.create(routeList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshSellerList(List<SellerRepresentative> sellerList) {
        try {
            // As with reports, an empty list keeps the current sellers and a null list throws
            // NullPointerException before any delete.
            if (!sellerList.isEmpty()) {
                SellerRepresentativeDAO sellerDao = getSellerRepresentativeDAO();
                sellerDao.deleteAll();
                sellerDao.create(sellerList);
            }
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    public void refreshSellerRepresentatives(List<SellerRepresentative> sellerRepresentativeList) {
        if (sellerRepresentativeList != null) {
            try {
                // Null-guarded counterpart of refreshSellerList; here an empty list does clear the
                // table.
                SellerRepresentativeDAO sellerRepresentativeDao = getSellerRepresentativeDAO();
                sellerRepresentativeDao.deleteAll();
                sellerRepresentativeDao.create(sellerRepresentativeList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshShopCatalog(List<Shop> catalogList) {
        if (catalogList != null) {
            try {
                ShopDAO shopDao = getShopDAO();
                // Replacing the shop catalog affects getUnreadPersonalMessagesCount, which returns
                // zero while this table is empty.
                shopDao.deleteAll();
                shopDao.create(catalogList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshShopSettings(List<ShopSettings> shopSettingsList) {
        if (shopSettingsList != null) {
            try {
                ShopSettingsDao shopSettingsDao = getShopSettingsDao();
                // Null keeps the current settings; a non-null list replaces all rows.
                shopSettingsDao.deleteAll();
                shopSettingsDao.create(shopSettingsList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void refreshTerritories(List<Territory> territoryList,
                                   boolean isDefault) {
        if (territoryList != null) {
            try {
                TerritoryDAO territoryDao = getTerritoryDAO();
                // Only rows whose default flag matches isDefault are deleted, so default
                // territories and shop territories can be refreshed independently without wiping
                // each other.
                territoryDao.deleteByType(isDefault);
                territoryDao.create(territoryList);
            } catch (SQLException e) {
                ErrorHandler.processErrorSilent(e);
            }
        }
    }

    public void updateCoupon(Coupon coupon) {
        try {
            // Held as the raw BaseDaoImpl type, so deleteById accepts the coupon's reference
            // without a generic cast. The row with that reference is removed and the coupon is
            // inserted again, which acts as a replace; if no row matches, the delete affects
            // nothing and only the insert takes effect.
            final BaseDaoImpl couponDaoImpl = getCouponDAO();
            couponDaoImpl.deleteById(coupon.getReference());
            couponDaoImpl.create(coupon);
        } catch (SQLException e) {
            ErrorHandler.processErrorSilent(e);
        }
    }

    private CouponDao getCouponDAO() {
        return (CouponDao) getDao(DatabaseHelper.DaoImpl.COUPON);
    }

    private CouponGoodsDao getCouponGoodsDAO() {
        return (CouponGoodsDao) getDao(DatabaseHelper.DaoImpl.COUPON_GOODS);
    }

    private CouponTitleDao getCouponTitleDAO() {
        return (CouponTitleDao) getDao(DatabaseHelper.DaoImpl.COUPON_TITLE);
    }

    /**
     * Single lookup for every typed getter. Each caller casts the result, so the class the helper
     * returns for a key must match the cast, or a ClassCastException is thrown.
     */
    private BaseDaoImpl getDao(DatabaseHelper.DaoImpl daoImplementation) {
        return getDatabaseHelper().getDaoImplementation(daoImplementation);
    }

    private DeliveryCostDAO getDeliveryCostDAO() {
        return (DeliveryCostDAO) getDao(DatabaseHelper.DaoImpl.DELIVERY_COST);
    }

    private DeliveryDAO getDeliveryDAO() {
        return (DeliveryDAO) getDao(DatabaseHelper.DaoImpl.DELIVERY);
    }

    private OrderDAO getOrderDAO() {
        return (OrderDAO) getDao(DatabaseHelper.DaoImpl.ORDER);
    }

    private OrderProductDAO getOrderProductDAO() {
        return (OrderProductDAO) getDao(DatabaseHelper.DaoImpl.ORDER_PRODUCT);
    }

    private PrevAddressDAO getPrevAddressDAO() {
        return (PrevAddressDAO) getDao(DatabaseHelper.DaoImpl.PREV_ADDRESS);
    }

    private ReportDAO getReportDAO() {
        return (ReportDAO) getDao(DatabaseHelper.DaoImpl.REPORT);
    }

    private RouteDAO getRouteDAO() {
        return (RouteDAO) getDao(DatabaseHelper.DaoImpl.ROUTE);
    }

    private SellerRepresentativeDAO getSellerRepresentativeDAO() {
        return (SellerRepresentativeDAO) getDao(DatabaseHelper.DaoImpl.SELLER_REPRESENTATIVE);
    }

    private ShopDAO getShopDAO() {
        return (ShopDAO) getDao(DatabaseHelper.DaoImpl.SHOP);
    }

    private TerritoryDAO getTerritoryDAO() {
        return (TerritoryDAO) getDao(DatabaseHelper.DaoImpl.TERRITORY);
    }

    public void clearAllServerData() {
        // Delegates the wipe entirely to the helper; this class keeps no cached rows that would
        // need resetting.
        databaseHelper.clearDB();
    }

    public Coupon getCoupon(String couponReference) {
        // No SQLException handling here; whatever the DAO returns or throws passes straight
        // through, as with the other plain getters below.
        return getCouponDAO().getReference(couponReference);
    }

    public List<CouponGoods> getCouponGoods(String couponReference) {
        return getCouponGoodsDAO().getGoods(couponReference);
    }

    public List<CouponTitle> getCouponTitles(String couponReference) {
        return getCouponTitleDAO().getTitles(couponReference);
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    public Discounter getDefaultDiscounter() {
        // Reads back the single row that refreshDefaultDiscounter stores.
        return getDiscounterDAO().getDefaultDiscounter();
    }

    /**
     * Public, unlike most DAO getters, so callers can use DAO methods this repository does not
     * wrap.
     */
    public DiscounterDao getDiscounterDAO() {
        return (DiscounterDao) getDao(DatabaseHelper.DaoImpl.DISCOUNTER);
    }

    public List<Order> getOrderListForShop(String shopReference) {
        return getOrderDAO().getOrderForShop(shopReference);
    }

    public List<OrderProduct> getOrderProductList(String shopReference,
                                                  String deliveryReference,
                                                  String orderReference,
                                                  String productReference) {
        // The four references are passed to the DAO in the same order they are received.
        return getOrderProductDAO().getOrderProductList(shopReference, deliveryReference,
                orderReference, productReference);
    }

    public PartnerDAO getPartnerDAO() {
        return (PartnerDAO) getDao(DatabaseHelper.DaoImpl.PARTNER);
    }

    public PartnerReferenceDAO getPartnerReferenceDAO() {
        return (PartnerReferenceDAO) getDao(DatabaseHelper.DaoImpl.PARTNER_REFERENCE);
    }

    public List<PersonalMessage> getPersonalMessages() {
        return getPersonalMessagesDAO().getPersonalMessages();
    }

    public PersonalMessagesDAO getPersonalMessagesDAO() {
        return (PersonalMessagesDAO) getDao(DatabaseHelper.DaoImpl.PERSONAL_MESSAGES);
    }

    public List<PartnerReference> getReferencesForPartner(int partnerCode,
                                                          boolean isOwner) {
        // partnerCode and isOwner are forwarded unchanged to the DAO's lookup by code.
        return getPartnerReferenceDAO().getReferencesByCode(partnerCode, isOwner);
    }

    public Report getReportForShop(String shopReference, int reportCode) {
        // Looks up a single report by shop reference and report code.
        return getReportDAO().getReportForShopByCode(shopReference, reportCode);
    }

    public List<Report> getReportListForShop(String shopReference) {
        return getReportDAO().getReportListForShop(shopReference);
    }

    public List<Route> getRouteForShop(String shopReference) {
        return getRouteDAO().getRouteForShop(shopReference);
    }

    public List<SellerRepresentative> getSellerListForShop(String shopReference) {
        return getSellerRepresentativeDAO().getSellerListForShop(shopReference);
    }

    public Shop getShopByCode(int shopCode) {
        return getShopDAO().getShopByCode(shopCode);
    }

    public Shop getShopByReference(String shopReference) {
        return getShopDAO().getShopByReference(shopReference);
    }

    public List<Shop> getShopList() {
        // Returns the catalog written by refreshShopCatalog.
        return getShopDAO().getShops();
    }

    public ShopSettings getShopSettings() {
        return getShopSettingsDao().getShopSettings();
    }

    public ShopSettingsDao getShopSettingsDao() {
        return (ShopSettingsDao) getDao(DatabaseHelper.DaoImpl.SHOP_SETTINGS);
    }

    public Territory getTerritory(int shopCode) {
        // The parameter is named shopCode but is passed to a lookup of a territory by code.
        return getTerritoryDAO().getTerritoryByCode(shopCode);
    }

    public UrlForBrowserDao getUrlForBrowserDao() {
        return (UrlForBrowserDao) getDao(DatabaseHelper.DaoImpl.URL_FOR_BROWSER);
    }

    public List<String> getUrls() {
        // Returns plain URL strings rather than UrlForBrowser rows.
        return getUrlForBrowserDao().getUrlsForBrowser();
    }

    public void markMessageAsRead(String messageReference) {
        getPersonalMessagesDAO().markMessageAsRead(messageReference);
    }

    public void refreshPersonalMessages(List<PersonalMessage> messageList) {
        // A null list is ignored here, while refreshUrlsForBrowserTable below passes its list to
        // the DAO without a check.
        if (messageList != null) {
            getPersonalMessagesDAO().refreshPersonalMessagesTable(messageList);
        }
    }

    public void refreshUrlsForBrowserTable(List<UrlForBrowser> urlList) {
        getUrlForBrowserDao().refreshUrlsForBrowserTable(urlList);
    }

    public Shop updateShopCoordinate(String shopReference,
                                     ShopCoordinateResponse coordinate) {
        // Returns the Shop as returned by the DAO's location update, so callers can use the
        // updated object without querying again.
        return getShopDAO().updateShopLocation(shopReference, coordinate);
    }
}
