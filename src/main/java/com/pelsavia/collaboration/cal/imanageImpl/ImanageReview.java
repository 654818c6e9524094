/*
 * Adapts a workteam Review to the CollaborationReview interface, keeping the Review both in
 * ContainerImpl and in its own field. Each method delegates a single call to the Review and
 * converts between this layer's wrappers and the workteam types: UserImpl for reviewers,
 * VersionImpl for version results, ReviewLogImpl for logs, and an integer code for ReviewType. A
 * WorkteamException from the underlying call is rethrown as a CollaborationException carrying the
 * same message and cause.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.Review;
import com.imanage.cms.api.workteam.User;
import com.imanage.cms.exceptions.workteam.WorkteamException;
import com.pelsavia.PhoenixException;
import com.pelsavia.collaboration.model.Identity;
import com.pelsavia.collaboration.model.CollaborationException;
import com.pelsavia.collaboration.model.CollaborationReview;
import com.pelsavia.collaboration.model.CollaborationReviewLog;
import com.pelsavia.collaboration.model.DocumentVersionInfo;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ImanageReview extends ContainerImpl implements CollaborationReview {
	
	/**
	 * Package-visible field holding the same object that was passed to the superclass; every
	 * delegating method below calls through it.
	 */
	Review review;
	
	protected ImanageReview(Review review){
		super(review);
		this.review = review;
	}
	
	public void setDueDate(Date date) throws CollaborationException {
		try {
			review.setDueDate(date);
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	/**
	 * Every element of pending must be a UserImpl; any other type fails with a ClassCastException,
	 * which is not caught here. The wrappers are unwrapped to workteam users and the whole list is
	 * passed in one call, so an empty collection passes an empty list.
	 */
	public void setPendingReviewers(Collection pending) throws CollaborationException {
		try {
	    Iterator iterator= pending.iterator();
	    List users = new ArrayList();
	    while(iterator.hasNext()){
		    UserImpl user = (UserImpl)iterator.next();
		    users.add(user.getUser());
	    }
	    review.setPendingReviewers(users);
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}

	}

	
	public void setReviewType(ReviewType type) throws CollaborationException {
		try {
			// 0 = anyone, 1 = everyone, 2 = serial
			if(type.type == 0){
				review.setReviewType(com.imanage.cms.api.workteam.Review.ReviewType.ANYONE);
			}else if(type.type == 1){
				review.setReviewType(com.imanage.cms.api.workteam.Review.ReviewType.EVERYONE);
			}else if(type.type == 2){
				review.setReviewType(com.imanage.cms.api.workteam.Review.ReviewType.SERIAL);
			}
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	public Date getDueDate() throws CollaborationException {
		try {
			return review.getDueDate();
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	public List<Identity> getPendingReviewers() throws CollaborationException {
		
		// Each workteam User is wrapped in a new UserImpl inside a freshly built list, so editing
		// the returned list does not change the review. A failure throws, so null is never
		// returned.
		List users = null;
		try {
			Iterator iterator = review.getPendingReviewers().iterator();
			users = new ArrayList();
			while(iterator.hasNext()){
				User user = (User)iterator.next();
				users.add(new UserImpl(user));
			}
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
		return users;

	}

	
	/**
	 * Uses the same conversion as getPendingReviewers, applied to the reviewers the review reports
	 * as completed.
	 */
	public List<Identity> getCompletedReviewers()throws CollaborationException {
		List users = null;
		try {
			Iterator iterator = review.getCompletedReviewers().iterator();
			users = new ArrayList();
			while(iterator.hasNext()){
				User user = (User)iterator.next();
				users.add(new UserImpl(user));
			}
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
		return users;
	}

	
	public Collection<Identity> getAllReviewers() throws CollaborationException {

		// Wraps every reviewer the review reports, in the same way, and returns them as a List
		// behind the Collection type.
		List users = null;
		try {
			Iterator iterator = review.getAllReviewers().iterator();
			users = new ArrayList();
			while(iterator.hasNext()){
				User user = (User)iterator.next();
				users.add(new UserImpl(user));
			}
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
		return users;
	
	}

	
	public ReviewType getReviewType() throws CollaborationException {
		try {
			// A null review yields null rather than an exception. Otherwise ANYONE maps to 0,
			// EVERYONE to 1 and SERIAL to 2, the inverse of setReviewType. Any other type also
			// yields null, and getReviewType is called again for each comparison.
			if(review == null)
				return null;
			
			if(review.getReviewType() == com.imanage.cms.api.workteam.Review.ReviewType.ANYONE){
				return new ReviewType(0);
			}else if(review.getReviewType() == com.imanage.cms.api.workteam.Review.ReviewType.EVERYONE){
				return new ReviewType(1);
			}else if(review.getReviewType() == com.imanage.cms.api.workteam.Review.ReviewType.SERIAL){
				return new ReviewType(2);
			}else
				return null;
		} catch (WorkteamException e) {
			// The stack trace is printed before wrapping here, which the other delegating methods
			// in this class do not do.
			e.printStackTrace();
			throw new CollaborationException(e.getMessage(), e);
		}

	}
	
	
	public String getCaseName() throws PhoenixException {
		try{
			// Any exception from looking up the parent item or its name, checked or unchecked, is
			// wrapped as a CollaborationException.
			return getParentItem().getName();
		}catch(Exception ex ){
			throw new CollaborationException(ex.getMessage(), ex);
		}
	}
	
	
	public DocumentVersionInfo getCopy(OutputStream fos) throws CollaborationException {
		try {
			// The review's content is written to the given stream, and the version information
			// returned by the workteam call is wrapped in a VersionImpl.
			return new VersionImpl(review.getCopy(fos));
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}

	
	public DocumentVersionInfo getCopy(File file) throws CollaborationException {
		try {
			return new VersionImpl(review.getCopy(file));
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}
	
	public CollaborationReviewLog createReviewLog(int reviewLog) throws PhoenixException {
		try {
			// reviewLog is an integer conclusion code that ReviewLogImpl.toConclusionType converts
			// before the log is created on the review; the new log is returned wrapped.
			return new ReviewLogImpl(review.createReviewLog(ReviewLogImpl.toConclusionType(reviewLog)));
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(), e);
		}
	}


	public DocumentVersionInfo getVersion() throws CollaborationException {
		try {
			// Wraps the version that the review itself reports, so callers get it without going
			// through the parent.
			return new VersionImpl(review.getVersion());
		} catch (WorkteamException e) {
			throw new CollaborationException(e.getMessage(),e); 
		}
	}


}
