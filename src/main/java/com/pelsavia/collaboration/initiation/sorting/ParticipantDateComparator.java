package com.pelsavia.collaboration.initiation.sorting;

import com.pelsavia.collaboration.initiation.metadata.ReviewParticipant;

import java.sql.Timestamp;
import java.util.Comparator;

/**
 * Orders participants by participation time, oldest first. Participants with no timestamp sort
 * before all timed ones.
 */
public class ParticipantDateComparator implements Comparator<ReviewParticipant> 
{

	/** 
	 * Compares their time stamps. < 0 means less than. > 0 means greater than 
	 */
	public int compare(ReviewParticipant participant1, ReviewParticipant participant2) 
	{
		//
		// if any of the participants or both of the timestamps are null, return
		// 0
		// 
		if (participant1 == null || participant2 == null) 
		{
			return 0;	
		}
	
		Timestamp stamp1 = participant1.getTimestamp();
		Timestamp stamp2 = participant2.getTimestamp();
		
		//
		// if either of the timestamps is null, compare the existence of either
		// of the timestamps
		// 
		if (stamp1 == null || stamp2 == null) 
		{
			 if (stamp1 == null && stamp2 == null) 
			 {
					return 0;
			 } 
			 else 
			 {
					if (stamp1 == null) 
					{
						return -1;
					} 
					else 
					{
						return 1;
					}
			 }
		 
			//
			// if we are here it means neither of the timestamps are null, so
			// compare the timestamps
			// 
		 } 
		 else 
		 {
				return stamp1.compareTo(stamp2);
		 }
	}

}
