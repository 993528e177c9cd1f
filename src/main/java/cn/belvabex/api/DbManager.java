/*
 * Wraps a greenDAO DaoSession and gives the app access to its local tables: a single user row,
 * addresses, express carriers stored as Region entities, and kinds. The constructor takes the four
 * DAOs from the session once, and each method is a thin synchronous call on them that runs on the
 * calling thread. The finders build a QueryBuilder with one equality condition and return the
 * first match, or else null (-1 for findKindId). Callers must therefore check for absence.
 */
package cn.belvabex.api;

import cn.belvabex.database.Address;
import cn.belvabex.database.AddressDao;
import cn.belvabex.database.DaoSession;
import cn.belvabex.database.ExpressDao;
import cn.belvabex.database.Kind;
import cn.belvabex.database.KindDao;
import cn.belvabex.database.Region;
import cn.belvabex.database.User;
import cn.belvabex.database.UserDao;

import de.greenrobot.dao.query.DeleteQuery;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class DbManager {
	DaoSession daoSession;

	UserDao userDao;
	AddressDao addressDao;
	ExpressDao expressDao;
	KindDao kindDao;

	public DbManager(DaoSession daoSession) {
		this.daoSession = daoSession;
		userDao = this.daoSession.getUserDao();
		addressDao = this.daoSession.getAddressDao();
		expressDao = this.daoSession.getExpressDao();
		kindDao = this.daoSession.getKindDao();
	}

	public User loadUser() {

		QueryBuilder<User> qb = userDao.queryBuilder();
		// unique() returns null when the table is empty and throws a DaoException if more than one
		// row exists. That is why JsonParser.parseLogin clears the users before it inserts one.
		return qb.unique();
	}

	public void insertUser(User user) {

		userDao.insert(user);
	}

	public void updateUser(User user) {

		userDao.update(user);
	}

	public void removeAllUsers() {

		userDao.deleteAll();
	}

	/**
	 * Identical to removeAllUsers; both delete every user row.
	 */
	public void clearUsers() {
		userDao.deleteAll();
	}

	/***********************************************************************
	 * 地址
	 **********************************************************************/

	public List<Address> loadAllAddresses() {
		return addressDao.loadAll();
	}

	public void clearAddresses() {
		addressDao.deleteAll();
	}

	public Address findAddress(long id) {
		QueryBuilder<Address> qb = addressDao.queryBuilder();
		qb.where(AddressDao.Properties.ID.eq(id));
		// Each list() call runs the query again, so a match costs two queries. The same
		// first-or-null pattern is repeated in the finders below.
		if (qb.list().size() > 0) {
			return qb.list().get(0);
		}
		return null;
	}
	
	public Address findDefaultAddress() {
		QueryBuilder<Address> qb = addressDao.queryBuilder();
		// Nothing in this query stops several rows from having IS_DEFAULT equal to 1. With no
		// ordering applied, which of them is returned is not fixed.
		qb.where(AddressDao.Properties.IS_DEFAULT.eq(1));
		if (qb.list().size() > 0) {
			return qb.list().get(0);
		}
		return null;
	}

	public void insertAddress(Address address) {
		addressDao.insert(address);
	}

	public void updateAddress(Address address) {
		addressDao.update(address);
	}

	public void deleteAddress(long id) {
		DeleteQuery<Address> deleteQuery = addressDao.queryBuilder()
				.where(AddressDao.Properties.ID.eq(id)).buildDelete();
		// Deletes through SQL without detaching entities, so an Address already loaded with this
		// ID can stay in the DAO's identity scope after its row is gone.
		deleteQuery.executeDeleteWithoutDetachingEntities();
	}

	/***********************************************************************
	 * 快递
	 **********************************************************************/

	public List<Region> loadAllExpresses() {
		return expressDao.loadAll();
	}
	
	public void insertExpresses(List<Region> express) {
		expressDao.insertInTx(express);
	}
	
	public void clearExpresses() {
		expressDao.deleteAll();
	}
	
	public Region findExpress(String name) {
		QueryBuilder<Region> qb = expressDao.queryBuilder();
		qb.where(ExpressDao.Properties.NAME.eq(name));
		if (qb.list().size() > 0) {
			return qb.list().get(0);
		}
		return null;
	}
	
	public Region findExpressByCode(String code) {
		QueryBuilder<Region> qb = expressDao.queryBuilder();
		qb.where(ExpressDao.Properties.CODE.eq(code));
		if (qb.list().size() > 0) {
			return qb.list().get(0);
		}
		return null;
	}
	
	/***********************************************************************
	 * 分类
	 **********************************************************************/

	public List<Kind> loadAllKinds() {
		return kindDao.loadAll();
	}
	
	public void insertKinds(List<Kind> kind) {
		kindDao.insertInTx(kind);
	}
	
	public Kind findKind(String name) {
		QueryBuilder<Kind> qb = kindDao.queryBuilder();
		qb.where(KindDao.Properties.name.eq(name));
		if (qb.list().size() > 0) {
			return qb.list().get(0);
		}
		return null;
	}

	public int findKindId(String name) {
		QueryBuilder<Kind> qb = kindDao.queryBuilder();
		qb.where(KindDao.Properties.name.eq(name));
		if (qb.list().size() > 0) {
			// Kind IDs are Long, and intValue truncates values outside int range; -1 means no kind
			// has that name.
			return qb.list().get(0).getId().intValue();
		}
		return -1;
	}

	public String findKindName(int id) {
		QueryBuilder<Kind> qb = kindDao.queryBuilder();
		qb.where(KindDao.Properties.id.eq(id));
		if (qb.list().size() > 0) {
			return qb.list().get(0).getName();
		}
		return null;
	}

	public List<Kind> listKinds(int parentId) {
		QueryBuilder<Kind> qb = kindDao.queryBuilder();
		qb.where(KindDao.Properties.parentId.eq(parentId));
		// When a parent has no children the result is null, not an empty list; for example,
		// listKinds(5) returns null when no row has parentId 5.
		if (qb.list().size() > 0) {
			return qb.list();
		}
		return null;
	}
}
