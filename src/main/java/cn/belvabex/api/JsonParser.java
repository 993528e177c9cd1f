/*
 * Converts JSON replies from the server into app objects. Each parse method checks for a null
 * response, reads one named key (an object or an array) and maps it onto bean classes with a
 * shared Gson that is created on first use. Results come back either directly or in a HashMap
 * under string keys that callers read back, such as goodsList together with totalPage and
 * currentPage. A JSONException is printed, also logged in most methods, and turned into a null
 * result. parseLogin also writes state: it replaces the stored user through the application's
 * DbManager and saves the token in its SessionPrefs, both reached through the Context.
 */
package cn.belvabex.api;

import android.content.Context;

import cn.belvabex.App;
import cn.belvabex.database.Address;
import cn.belvabex.database.Region;
import cn.belvabex.database.User;
import cn.belvabex.javabean.BalanceBean;
import cn.belvabex.javabean.CartBean;
import cn.belvabex.javabean.ExpressBean;
import cn.belvabex.javabean.ExpressInfo;
import cn.belvabex.javabean.GoodsBean;
import cn.belvabex.javabean.IsThroughApplyBean;
import cn.belvabex.javabean.OrderBean;
import cn.belvabex.javabean.RechargeBean;
import cn.belvabex.javabean.WatchBean;
import cn.belvabex.util.Logger;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
	private Context context;

	/**
	 * Null until the first parse method that needs it creates it; later calls reuse the same
	 * instance.
	 */
	private Gson gson;

	public JsonParser(Context context) {
		this.context = context;
	}

	/**
	 * Both getters cast the application context to App, so the Context passed in must belong to an
	 * App application or a ClassCastException is thrown. They look the object up again on every
	 * call instead of caching it.
	 */
	public SessionPrefs getSessionPrefs() {
		return ((App) context.getApplicationContext()).getSessionPrefs();
	}

	public DbManager getDbManager() {
		return ((App) context.getApplicationContext()).getDbManager();
	}

	/************************************************************
	 * user
	 ***********************************************************/

	public Map parseLogin(JSONObject response) {
		Map map = null;
		if (response != null) {
			try {
				map = new HashMap();

				User user = new User();
				JSONObject userObj = response.getJSONObject("user");
				user.setId(userObj.getLong("id"));
				user.setName(userObj.getString("name"));
				user.setSex(userObj.getString("sex"));
				user.setBirthday(userObj.getString("birthday"));
				user.setPhone(userObj.getString("phone"));
				user.setPortrait(userObj.getString("portrait"));
				user.setBalance(userObj.getDouble("balance"));
				
				// The stored user is replaced before the token and first_login are read. If either
				// key is missing, the JSONException comes after the database already holds the new
				// user (and, when only first_login is missing, after the token is saved), yet null
				// is still returned. Clearing first keeps at most one user row, which
				// DbManager.loadUser's unique() depends on.
				getDbManager().clearUsers();
				getDbManager().insertUser(user);

				getSessionPrefs().saveToken(response.getString("token"));
				
				map.put("user", user);
				// On success the map holds "user", the User just stored, and "firstLogin", a
				// Boolean read with getBoolean, which throws if the value is not a boolean or a
				// "true"/"false" string.
				map.put("firstLogin", response.getBoolean("first_login"));
			} catch (JSONException e) {
				e.printStackTrace();
				map = null;
			}
		}

		return map;
	}

	/************************************************************
	 * goods
	 ***********************************************************/

	/**
	 * 获取商品列表
	 */
	public Map parseGoodsList(JSONObject response) {
		Map map = null;
		if (response == null) {
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			map = new HashMap();
			JSONArray goodsArr = response.getJSONArray("goodsList");
			JSONObject goods;
			List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
			for (int i = 0; i < goodsArr.length(); i++) {
				goods = goodsArr.getJSONObject(i);
				goodsList.add(gson.fromJson(goods.toString(), GoodsBean.class));
			}
			map.put("goodsList", goodsList);
			// optString returns an empty string when the key is missing, so a reply without paging
			// fields still parses. The values stay Strings, for example "3", and callers convert
			// them.
			map.put("totalPage", response.optString("totalPage"));
			map.put("currentPage", response.optString("currentPage"));
			
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse goodsList fail");
			map = null;
		}

		return map;
	}
	
	/**
	 * 获取0元购商品列表
	 */
	public Map parseZeroBuyList(JSONObject response) {
		Map map = null;
		if (response == null) {
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			map = new HashMap();
			JSONArray goodsArr = response.getJSONArray("zeroBuyList");
			JSONObject goods;
			List<GoodsBean> goodsList = new ArrayList<GoodsBean>();
			for (int i = 0; i < goodsArr.length(); i++) {
				goods = goodsArr.getJSONObject(i);
				goodsList.add(gson.fromJson(goods.toString(), GoodsBean.class));
			}
			// Same layout as parseGoodsList, but the list is read from and stored under
			// zeroBuyList.
			map.put("zeroBuyList", goodsList);
			map.put("totalPage", response.optString("totalPage"));
			map.put("currentPage", response.optString("currentPage"));
			
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse zeroBuyList fail");
			map = null;
		}

		return map;
	}

	/**
	 * 获取商品详情
	 */
	public GoodsBean parseGoodsIntro(JSONObject response) {
		GoodsBean goodsIntro = null;

		if (response == null) {
			Logger.error("parse goodsIntro fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			JSONObject goodsObj = response.getJSONObject("goods");

			// On a JSONException goodsIntro stays null, so null means either no response or no
			// goods object. Gson's own exceptions, such as JsonSyntaxException, are unchecked and
			// pass on to the caller.
			goodsIntro = gson.fromJson(goodsObj.toString(), GoodsBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse goodsIntro fail");
		}

		return goodsIntro;
	}

	/**
	 * 申请详情
	 */
	public IsThroughApplyBean parseApply(JSONObject response) {
		IsThroughApplyBean apply = null;

		if (response == null) {
			Logger.error("parse apply fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			JSONObject applyObj = response.getJSONObject("applyInfo");

			// Follows the same single-object pattern as parseGoodsIntro, reading applyInfo; a
			// missing or non-object value gives null.
			apply = gson.fromJson(applyObj.toString(), IsThroughApplyBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse apply fail");
		}

		return apply;
	}

	/**
	 * 购物车列表
	 */
	public List<CartBean> parseCartList(JSONObject response) {

		List<CartBean> cartList = null;

		if (response == null) {
			Logger.error("parse cartList fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			JSONArray cartArr = response.getJSONArray("cartList");

			JSONObject cart;
			cartList = new ArrayList<CartBean>();
			for (int i = 0; i < cartArr.length(); i++) {
				cart = cartArr.getJSONObject(i);

				cartList.add(gson.fromJson(cart.toString(), CartBean.class));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse cartList fail");
			// One bad entry discards the whole list. An empty cartList array gives an empty list,
			// not null.
			cartList = null;
		}

		return cartList;
	}

	/**
	 * 申请列表
	 */
	public Map parseApplyList(JSONObject response) {
		Map map = null;
		if (response == null) {
			Logger.error("parse isTroughApplyList fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			map = new HashMap();
			JSONArray applyArr = response.getJSONArray("applyList");
			JSONObject apply;
			List<IsThroughApplyBean> isThroughApplyList = new ArrayList<IsThroughApplyBean>();
			for (int i = 0; i < applyArr.length(); i++) {
				apply = applyArr.getJSONObject(i);
				isThroughApplyList.add(gson.fromJson(apply.toString(),
						IsThroughApplyBean.class));
			}
			map.put("isThroughApplyList", isThroughApplyList);
			// Unlike parseGoodsList, getString here throws when totalPage or currentPage is
			// missing. That turns the whole result into null even if the list itself parsed.
			map.put("totalPage", response.getString("totalPage"));
			map.put("currentPage", response.getString("currentPage"));
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse isThroughApplyList fail");
			map = null;
		}

		return map;
	}

	/**
	 * 订单列表
	 */
	public Map parseOrderList(JSONObject response) {
		Map map = null;

		if (response == null) {
			Logger.error("parse orderList fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			map = new HashMap();
			JSONArray orderArr = response.getJSONArray("orderList");

			List<OrderBean> orderList = new ArrayList<OrderBean>();
			for (int i = 0; i < orderArr.length(); i++) {
				orderList.add(gson.fromJson(orderArr.getJSONObject(i).toString(),
						OrderBean.class));
			}
			map.put("orderList", orderList);
			// Paging keys are required here too, so a reply without them yields null.
			map.put("totalPage", response.getString("totalPage"));
			map.put("currentPage", response.getString("currentPage"));
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse orderList fail");
			map = null;
		}

		return map;
	}

	/**
	 * 余额列表
	 */
	public Map parseBalanceList(JSONObject response) {
		Map map = null;

		if (response == null) {
			Logger.error("parse BalanceList fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			map = new HashMap();
			JSONArray balanceArr = response.getJSONArray("balanceList");
			JSONObject balance;
			List<BalanceBean> balanceList = new ArrayList<BalanceBean>();
			for (int i = 0; i < balanceArr.length(); i++) {
				balance = balanceArr.getJSONObject(i);

				balanceList.add(gson.fromJson(balance.toString(), BalanceBean.class));
			}

			map.put("balanceList", balanceList);
			// balance is stored as a String here, while parseOrder stores its balance as a Double.
			// Callers must read each key with the matching type.
			map.put("balance", response.getString("balance"));
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse cartList fail");
			map = null;
		}

		return map;
	}

	/**
	 * AddressList
	 */
	public List<Address> parseAddressList(JSONObject response) {
		List<Address> addressList = null;

		if (response == null) {
			Logger.error("parse addressList fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			JSONArray addressArr = response.getJSONArray("addressList");

			JSONObject address;
			addressList = new ArrayList<Address>();
			for(int i=0; i<addressArr.length(); i++) {
				address = addressArr.getJSONObject(i);
				addressList.add(gson.fromJson(address.toString(), Address.class));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse addressList fail");
			addressList = null;
		}

		return addressList;
	}

	/**
	 * parse order
	 */
	public Map parseOrder(JSONObject response) {
		Map map = null;
		if (response == null) {
			Logger.error("parse order fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			map = new HashMap();
			JSONObject orderObj = response.getJSONObject("order");

			OrderBean order = gson.fromJson(orderObj.toString(), OrderBean.class);
			map.put("order", order);
			// getDouble also accepts a numeric string such as "12.5", but a missing or non-numeric
			// balance makes the whole result null.
			map.put("balance", response.getDouble("balance"));
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse order fail");
			map = null;
		}

		return map;
	}

	/**
	 * parse Address
	 */
	public Address parseAddress(JSONObject response) {

		Address address = null;
		if (response == null) {
			Logger.error("parse goodsIntro fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			JSONObject addressObj = response.getJSONObject("address");

			address = gson.fromJson(addressObj.toString(), Address.class);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse goodsIntro fail");
		}

		return address;
	}
	
	/**
	 * parse WatchList
	 */
	public Map parseWatchList(JSONObject response) {
		Map map = null;
		if (response == null) {
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			map = new HashMap();
			JSONArray watchArr = response.getJSONArray("watchList");
			JSONObject watch;
			List<WatchBean> watchList = new ArrayList<WatchBean>();
			for (int i = 0; i < watchArr.length(); i++) {
				watch = watchArr.getJSONObject(i);
				watchList.add(gson.fromJson(watch.toString(), WatchBean.class));
			}
			map.put("watchList", watchList);
			map.put("totalPage", response.getString("totalPage"));
			map.put("currentPage", response.getString("currentPage"));
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse watchList fail");
			map = null;
		}

		return map;
	}
	
	public RechargeBean parseRecharge(JSONObject response) {

		RechargeBean recharge = null;
		if (response == null) {
			Logger.error("parse recharge fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			JSONObject rechargeObj = response.getJSONObject("recharge");

			// Same single-object pattern, reading recharge; a missing key leaves the result null.
			recharge = gson.fromJson(rechargeObj.toString(), RechargeBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse recharge fail");
		}

		return recharge;
	}
	
	public List<Region> parseExpressList(JSONObject response) {

		List<Region> expressList = null;
		if (response == null) {
			Logger.error("parse fastmail fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			JSONArray expressArr = response.getJSONArray("expressList");

			JSONObject express;
			expressList = new ArrayList<Region>();
			for(int i=0; i<expressArr.length(); i++) {
				express = expressArr.getJSONObject(i);

				// Each entry is read as an ExpressBean and then turned into a Region by
				// ExpressBean.toExpress, which is the entity type DbManager.insertExpresses takes.
				expressList.add(ExpressBean.toExpress(gson.fromJson(express.toString(), ExpressBean.class)));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error("parse express fail");
			expressList = null;
		}

		return expressList;
	}
	
	public Map parseExpressInfo(JSONObject response) {
		Map map = null;

		if (response == null) {
			Logger.error("parse expressinfo fail,data is null");
			return null;
		}

		if (gson == null) {
			gson = new Gson();
		}

		try {
			map = new HashMap();
			// status arrives as a string and is converted with Integer.parseInt. A non-numeric
			// value throws NumberFormatException, which this catch does not handle, so it reaches
			// the caller.
			int status = Integer.parseInt(response.getString("status"));
			switch (status) {
			// Statuses 0 and 1 carry no trace: the map gets the status and an explicit null list.
			// A value outside 0 to 3 matches no case and produces an empty map that has neither
			// key.
			case 0:
				map.put("status", status);
				map.put("list", null);
				break;
			case 1:
				map.put("status", status);
				map.put("list", null);
				break;
			// Statuses 2 and 3 read traceList. For example, status "2" with two entries gives
			// {status=2, list=[two ExpressInfo]}. A missing traceList throws, and the whole result
			// becomes null.
			case 2:
			case 3:
				map.put("status", status);
				List<ExpressInfo> infos = new ArrayList<ExpressInfo>();
				JSONArray infoArr = response.getJSONArray("traceList");
				for(int i=0; i<infoArr.length(); i++) {
					JSONObject obj = infoArr.getJSONObject(i);
					infos.add(gson.fromJson(obj.toString(), ExpressInfo.class));
				}
				map.put("list", infos);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			map = null;
		}

		return map;
	}
	
	
}
