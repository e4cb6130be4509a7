/*
 * Decodes the fixed-layout header block of a book file into public fields by reading 32-bit words
 * and fixed-width text slots at set byte offsets through PdbUtils and a caller-supplied
 * TextDecoder. Timestamps are kept in milliseconds so the Date getters and setters convert
 * directly. Equality and hashing use only some of the fields.
 */
package app.bookdata;



import java.io.IOException;
import java.util.Date;

public class BookHeader {

	public long creationTime;
	public long modificationTime;

	public int version;
	public int flags;

	public String publisher;
	public String author;
	public String description;

	public String title;
	public int encoding;
	public int dataSize;

	public int uniqueId;

	/**
	 * 
	 * @param headerBuffer
	 *            书头数据
	 * @param decoder
	 *            用于解码书头字节数组的解码器
	 */
	public BookHeader(byte[] headerBuffer, TextDecoder decoder)
			throws IOException {
			// The header holds seconds; scaling by 1000 gives the millisecond value Date expects,
			// e.g. 1,000,000 becomes 1,000,000,000.
			this.creationTime = 1000L * (long) PdbUtils.readUInt32(headerBuffer, 4);
			this.modificationTime = 1000L * (long) PdbUtils.readUInt32(headerBuffer, 8);
			this.uniqueId = PdbUtils.readUInt32(headerBuffer, 12);
			// Text fields are fixed-width slots (16 bytes for the title, 64 for the others); trim
			// removes padding characters at or below space, including NUL.
			this.title = PdbUtils.readString(decoder, headerBuffer, 0x2a4, 16).trim();
			this.encoding = PdbUtils.readUInt32(headerBuffer, 0x2b4);
			this.author = PdbUtils.readString(decoder, headerBuffer, 0x2b8, 64).trim();
			this.publisher = PdbUtils.readString(decoder, headerBuffer, 0x2f8, 64).trim();
			this.description = PdbUtils.readString(decoder, headerBuffer, 0x338, 64).trim();
			
			this.flags = PdbUtils.readUInt32(headerBuffer, 0x378);		
			this.version = PdbUtils.readUInt32(headerBuffer, 0x37c);
			this.dataSize = PdbUtils.readUInt32(headerBuffer, 0x380);
	}

	/**
	 * Only creation time, description and publisher are compared; title, author and the numeric
	 * fields are ignored. A null description or publisher on this object makes it unequal to any
	 * other instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || !o.getClass().equals(this.getClass())) {
			return false;
		}

		BookHeader comparebookData = (BookHeader) o;

		if (creationTime != comparebookData.creationTime) {
			return false;
		}

		if (getDescription() == null
				|| !getDescription().equals(comparebookData.getDescription())) {
			return false;
		}

		if (getPublisher() == null
				|| !getPublisher().equals(comparebookData.getPublisher())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result;
		// Each non-null later field replaces the result instead of mixing into it, so the hash
		// comes from publisher if set, else description, else title plus creation time; a
		// publisher of "" gives 17 + 31*0 = 17.
		result = (int) ((title != null ? title.hashCode() : 17) + 31 * creationTime);
		result = description != null ? 17 + 31 * description.hashCode() : result;
		result = publisher != null ? 17 + 31 * publisher.hashCode()
				: result;
		return result;
	}

	public void setUniqueId(int uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getPublisher() {
		return publisher;
	}

	/**
	 * A new Date is built on each call, so changing the returned object leaves this header
	 * untouched.
	 */
	public Date getCreationDate() {
		return new Date(creationTime);
	}

	public String getAuthor() {
		return author;
	}

	public int getVersion() {
		return version;
	}

	public int getFlags() {
		return flags;
	}

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public int getEncoding() {
		return encoding;
	}

	public int getDataSize() {
		return this.dataSize;
	}

	public Date getModificationDate() {
		return new Date(modificationTime);
	}

	public int getUniqueId() {
		return uniqueId;
	}

	/**
	 * Each isBit method masks one bit of flags; flags 0x0081 makes isBit7 and isBit0 true.
	 */
	public boolean isBit7() {
		return (flags & 0x0080) == 0x0080;
	}

	public boolean isBit15() {
		return (flags & 0x8000) == 0x8000;
	}

	public boolean isBit8() {
		return (flags & 0x0100) == 0x0100;
	}

	public boolean isBit0() {
		return (flags & 0x0001) == 0x0001;
	}

	public boolean isBit1() {
		return (flags & 0x0002) == 0x0002;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	/**
	 * A null argument throws NullPointerException from getTime.
	 */
	public void setCreationDate(Date creationDate) {
		creationTime = creationDate.getTime();
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setEncoding(int encoding) {
		this.encoding = encoding;
	}

	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}

	public void setModificationDate(Date modificationDate) {
		modificationTime = modificationDate.getTime();
	}

}
