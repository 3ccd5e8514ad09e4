/*
 * Holds one row of the code lookup: id, name, number, integer ISD code, string STD code and
 * description, with plain getters and setters. The two-argument constructor sets only number and
 * isdCode, leaving id at 0 and the other strings null. Both search listeners read only getIsdCode.
 */
package com.dalvodex.whoscallingme.master;

//Represents an entry in lookup table for code lookup
public class CodeEntry 
{
		int id;
		String name,number;
		/**
		 * Kept as an int, so leading zeros are not stored; CitySearchListener adds its own "0".
		 */
		int isdCode;
		String stdCode;
		String description;

		public CodeEntry()
		{

		}

		//Constructor
		public CodeEntry(int id,String name,String number,int isdCode,String stdCode, String description)
		{
			this.id = id;
			this.name = name;
			this.number = number;
			this.isdCode = isdCode;
			this.stdCode = stdCode;
			this.description = description;
		}
		
		public CodeEntry(String number,int isdCode)
		{		
			this.number = number;		
			this.isdCode = isdCode;
		}

		public int getIsdCode() 
		{
			return isdCode;
		}

		public void setIsdCode(int isdCode) 
		{
			this.isdCode = isdCode;
		}

		public void setDescription(String description)
		{
			this.description = description;
		}

		public String getDescription()
		{
			return description;
		}
		
		public void setId(int id)
		{
			this.id = id;
		}

		public void setStdCode(String stdCode)
		{
			this.stdCode = stdCode;
		}

		//GetStdCode
		public String getStdCode()
		{
			return stdCode;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public int getId()
		{
			return id;
		}
		
		public void setNumber(String number)
		{
			this.number = number;
		}		

		public String getName()
		{
			return name;
		}

		public String getNumber()
		{
			return number;
		}	


}
