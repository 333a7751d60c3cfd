/*
 * Holds a follow-check response: message, status, and a nested datas block with a follow id and a
 * user id. UserDetailPresenter decides the follow state from message alone.
 */
package com.tortetec.youyoujourney.h5.webpage.userdetail;

public class FollowStateBean {

	public DatasBean datas;
	public String message;
	public String status;

	public DatasBean getDatas() {
		return datas;
	}

	public void setDatas(DatasBean datas) {
		this.datas = datas;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Nested payload; UserDetailPresenter reads neither of its fields.
	 */
	public static class DatasBean {

		public String followid;
		public String uid;

		public String getFollowid() {
			return followid;
		}

		public void setFollowid(String followid) {
			this.followid = followid;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}
	}
}
