/*
 * Keeps a short search history of users and journeys in the database opened by SearchDbHelper. The
 * convert-and-add methods copy a search result into a TUserInfoBean or TJourneyBean and tag it
 * with location 1 or 2 depending on the method. They then delete any stored row with the same key
 * before inserting, so adding an entry again replaces its earlier row. The query methods read at
 * most five rows in descending _id order and map them to SearchFish or SearchProductBean. Database
 * errors are printed and swallowed: the write is skipped or the query returns an empty list.
 */
package com.tortetec.youyoujourney.uitls.db;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.BaseSearchBeanList;
import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.domain.TJourneyBean;
import com.tortetec.youyoujourney.domain.TUserInfoBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchHistory {

	/**
	 * 查询用户搜索历史记录
	 */
	public static List<SearchFish> queryFish(final int subType, final int mlocation) {
		List<SearchFish> historys = new ArrayList<SearchFish>();

		// subType must match the stored type exactly; the two addUserFrom methods always store
		// type 2.
		List<TUserInfoBean> userHistorys = queryUsers(subType, mlocation);

		if (userHistorys != null && !userHistorys.isEmpty()) {

			for (TUserInfoBean bean : userHistorys) {
				SearchFish item = new SearchFish();

				item.photo = bean.getUserPhoto();
				item.sex = bean.getUserSex();
				item.username = bean.getUserName();
				item.uid = bean.getUserid();
				// The stored age field is copied back into birthday, the reverse of how the add
				// methods store birthday as age.
				item.birthday = bean.getUserAge();

				historys.add(item);
			}

		}

		return historys;
	}

	/**
	 * 查询行程搜索历史记录
	 */
	public static List<SearchProductBean> queryProducts(final int subType,
			final int location) {
		List<SearchProductBean> historys = new ArrayList<SearchProductBean>();

		// A subType of 0 or below lists journeys of every type for the location.
		List<TJourneyBean> journeyHistorys = queryJourneys(subType, location);

		if (journeyHistorys != null && !journeyHistorys.isEmpty()) {

			for (TJourneyBean bean : journeyHistorys) {

				SearchProductBean item = new SearchProductBean();

				item.pid = bean.getJpid();
				// The int type becomes its decimal string again, the reverse of the parse in
				// addJourneyFromProduct.
				item.type = "" + bean.getJtype();
				item.productname = bean.getJname();
				item.mainphoto = bean.getJphoto();

				historys.add(item);
			}

		}

		return historys;

	}

	public static void addJourneyFromProduct(SearchProductBean result) {
		if (result != null) {
			TJourneyBean bean = new TJourneyBean();

			bean.setJpid(result.pid);
			bean.setJtype(CommonUtils.parseIntSafe(result.type));
			bean.setJname(result.productname);
			bean.setJphoto(result.mainphoto);
			// Location 1 marks entries added from a product, while the search-bean methods use 2,
			// and the queries keep the two apart.
			bean.setJlocation(1);

			addJourney(bean);
		}
	}

	/**
	 * 将搜索的内容加记录到数据库
	 */
	public static void addJourneyFromSearchBean(final BaseSearchBeanList.SearchBean result) {

		if (result != null) {
			TJourneyBean bean = new TJourneyBean();

			bean.setJpid(result.pid);
			// Search type 1 maps to journey type 1, and every other value maps to 2.
			bean.setJtype(result.mSearchType == 1 ? 1 : 2);
			bean.setJname(result.productname);
			bean.setJphoto(result.mainphoto);
			bean.setJlocation(2);

			addJourney(bean);
		}
	}

	public static void addUserFromSearchBean(final BaseSearchBeanList.SearchBean result) {

		// Entries without a user id are not stored, since the id is part of the key that
		// removeUser matches on.
		if (result != null && !TextUtils.isEmpty(result.uid)) {
			TUserInfoBean bean = new TUserInfoBean();

			bean.setUserPhoto(result.photo);
			bean.setUserSex(result.sex);
			bean.setUserName(result.username);
			bean.setUserid(result.uid);
			bean.setUserAge(result.birthday);
			bean.setUserType(2);
			bean.setMlocation(2);

			addUser(bean);
		}
	}

	/**
	 * 将搜索的内容加记录到数据库
	 */
	public static void addUserFromFish(final SearchFish result) {

		if (result != null && !TextUtils.isEmpty(result.uid)) {
			TUserInfoBean bean = new TUserInfoBean();

			bean.setUserPhoto(result.photo);
			bean.setUserSex(result.sex);
			bean.setUserName(result.username);
			bean.setUserid(result.uid);
			bean.setUserAge(result.birthday);
			bean.setUserType(2);
			bean.setMlocation(1);

			addUser(bean);
		}
	}

	public static void addJourney(final TJourneyBean bean) {
		// Removing the old row first means adding a journey again replaces it instead of
		// duplicating it.
		removeJourney(
				bean.getJpid(), 
				bean.getJtype(), 
				bean.getJlocation());

		Dao<TJourneyBean, Integer> daoJourney = SearchDbHelper.getInstance().getJourneyDao();

		try {
			if (daoJourney != null) {
				// If the DAO could not be built, the insert is skipped without any error.
				daoJourney.create(bean);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void removeJourney(final String jpid, final int jtype,
			final int location) {

		Dao<TJourneyBean, Integer> daoJourney = SearchDbHelper.getInstance().getJourneyDao();

		if (daoJourney != null) {
			Where<TJourneyBean, Integer> where;
			// The filter uses only _jpid and _jlocation, so a stored journey with the same id at
			// that location is removed whatever its type.
			try {
				where = daoJourney.queryBuilder().where()
						.eq("_jpid", jpid).and().eq("_jlocation", location);

				daoJourney.delete(where.query());
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public static List<TJourneyBean> queryJourneys(final int subType, 
			final int mLocation) {

		List<TJourneyBean> historys = new ArrayList<TJourneyBean>();

		Dao<TJourneyBean, Integer> daoJourney = SearchDbHelper.getInstance().getJourneyDao();

		if (daoJourney != null) {
			try {
				QueryBuilder<TJourneyBean, Integer> builder = daoJourney.queryBuilder();

				// At most five rows, newest first by descending _id.
				builder.limit(5L).orderBy("_id", false);

				Where<TJourneyBean, Integer> where = builder.where()
						.eq("_jlocation", mLocation);

				// A subType of 0 or less means no type filter; otherwise _jtype must equal it.
				if (subType <= 0) {
					historys = where.query();
				} else {
					historys = where.and()
							.eq("_jtype",
									subType)
									.query();
				}

			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return historys;
	}

	public static void addUser(final TUserInfoBean userBean) {
		if (userBean != null) {

			// Old rows with the same user id, type and location are deleted first, so the new row
			// replaces them.
			removeUser(
					userBean.getUserid(), 
					userBean.getUserType(), 
					userBean.getMlocation());


			Dao<TUserInfoBean, Integer> daoUser = SearchDbHelper.getInstance().getUserDao();

			try {
				if (daoUser != null) {
					daoUser.create(userBean);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}

	public static void removeUser(final String userid, final int type, final int mlocation) {
		Dao<TUserInfoBean, Integer> daoUser = SearchDbHelper.getInstance().getUserDao();

		if (daoUser == null) {
			return;
		}

		Where<TUserInfoBean, Integer> where;
		// A row is deleted only when its type, location and user id all match.
		try {
			where = daoUser.queryBuilder().where()
					.eq("_type", type)
					.and()
					.eq("_location", mlocation)
					.and()
					.eq("_userid", userid);

			daoUser.delete(where.query());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static List<TUserInfoBean> queryUsers(final int subType, final int location) {
		List<TUserInfoBean> historys = new ArrayList<TUserInfoBean>();

		Dao<TUserInfoBean, Integer> daoUser = 
				SearchDbHelper.getInstance().getUserDao();

		if (daoUser != null) {
			try {
				// Unlike queryJourneys, the type filter always applies here, even for values of 0
				// or below; at most five rows, ordered by descending _id.
				historys = daoUser.queryBuilder()
						.limit(5L)
						.orderBy("_id", false)
						.offset(0L)
						.where()
						.eq("_type", subType)
						.and()
						.eq("_location", location)
						.query();
			} catch (SQLException e) {
				// On error the empty list created above is returned.
				e.printStackTrace();
			}
		}

		return historys;
	}

}
