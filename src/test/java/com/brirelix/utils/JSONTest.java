package com.brirelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import com.brirelix.entity.Area;

public class JSONTest {

	@Test
	public void parsesAnArrayIntoTypedRecords() {
		List<Area> areas = JSON.parseArray("[{\"Identifier\":41,\"AreaName\":\"路南区\",\"ParentAreaID\":401}]", Area.class);
		assertEquals(1, areas.size());
		assertEquals("路南区", areas.get(0).getAreaName());
		assertEquals(401, areas.get(0).getParentAreaID());
	}

	@Test
	public void answersNullForAReplyThatIsNotAnArray() {
		assertNull(JSON.parseArray("{\"State\":false}", Area.class));
		assertNull(JSON.parseArray("服务器错误", Area.class));
	}
}
