-- Source of src/main/assets/vsclublatestpunjabistatusvideo.db, the prebuilt database that
-- DataBaseHandler copies in. Rebuild it from the repository root with:
--   rm -f src/main/assets/vsclublatestpunjabistatusvideo.db
--   sqlite3 src/main/assets/vsclublatestpunjabistatusvideo.db < src/main/db/vsstatus.sql
--
-- allcategory lists the categories: name is the table holding its statuses, catname the title
-- shown, file_name the picture name (assets/categories/<file_name>.jpg).
-- Each category table holds id and des (the status text); fav holds the likes (s_id, fav, name).
-- user_version must equal DataBaseHandler.DATABASE_VERSION (5), or onUpgrade copies again.

PRAGMA user_version = 5;

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE allcategory (name TEXT, file_name TEXT, catname TEXT);
INSERT INTO allcategory (name, file_name, catname) VALUES ('attitude', 'attitude_pic', 'Attitude Status');
INSERT INTO allcategory (name, file_name, catname) VALUES ('love', 'love_pic', 'Love Status');
INSERT INTO allcategory (name, file_name, catname) VALUES ('dosti', 'dosti_pic', 'Dosti Status');

CREATE TABLE fav (s_id INTEGER, fav TEXT, name TEXT);

CREATE TABLE attitude (id INTEGER PRIMARY KEY, des TEXT);
INSERT INTO attitude (id, des) VALUES (1, 'Main apni duniya ka raja hoon, baaki sab mehmaan hain.');
INSERT INTO attitude (id, des) VALUES (2, 'My silence is not weakness, it is my patience.');
INSERT INTO attitude (id, des) VALUES (3, 'Style apna apna, swag apna apna.');
INSERT INTO attitude (id, des) VALUES (4, 'I do not compete, I just keep getting better.');
INSERT INTO attitude (id, des) VALUES (5, 'Log kehte hain badal gaya hoon, maine kaha bas samajh gaya hoon.');
INSERT INTO attitude (id, des) VALUES (6, 'Be a lion in a world of copies.');
INSERT INTO attitude (id, des) VALUES (7, 'Jo dil mein hai wahi zubaan pe hai, isliye dushman kam nahi hain.');
INSERT INTO attitude (id, des) VALUES (8, 'Work hard in silence, let the result make the noise.');
INSERT INTO attitude (id, des) VALUES (9, 'Hum wahan khade hote hain jahan se line shuru hoti hai.');
INSERT INTO attitude (id, des) VALUES (10, 'Simple banda hoon, par attitude full on hai.');
INSERT INTO attitude (id, des) VALUES (11, 'Dreams big, excuses small.');
INSERT INTO attitude (id, des) VALUES (12, 'Time sabka aata hai, bas mera thoda late aaya hai.');
INSERT INTO attitude (id, des) VALUES (13, 'Your opinion of me is none of my business.');
INSERT INTO attitude (id, des) VALUES (14, 'Naam chhota hai par kaam bada karenge.');
INSERT INTO attitude (id, des) VALUES (15, 'Keep calm and let the haters watch.');

CREATE TABLE love (id INTEGER PRIMARY KEY, des TEXT);
INSERT INTO love (id, des) VALUES (1, 'Tum saath ho to har din tyohar lagta hai.');
INSERT INTO love (id, des) VALUES (2, 'You are my favourite notification.');
INSERT INTO love (id, des) VALUES (3, 'Dil ki baat aankhon se keh di, ab tum samajh lo.');
INSERT INTO love (id, des) VALUES (4, 'Every love song reminds me of you.');
INSERT INTO love (id, des) VALUES (5, 'Chai aur tum, dono ke bina subah adhoori hai.');
INSERT INTO love (id, des) VALUES (6, 'In a room full of people, my eyes still look for you.');
INSERT INTO love (id, des) VALUES (7, 'Tumhari ek smile meri poori din ki thakaan mita deti hai.');
INSERT INTO love (id, des) VALUES (8, 'You had me at hello, and you keep me at goodnight.');
INSERT INTO love (id, des) VALUES (9, 'Pyaar mein hisaab nahi hota, bas ehsaas hota hai.');
INSERT INTO love (id, des) VALUES (10, 'Home is wherever you are.');
INSERT INTO love (id, des) VALUES (11, 'Mera har pal tumhare naam hai.');
INSERT INTO love (id, des) VALUES (12, 'I still get butterflies when you text me.');
INSERT INTO love (id, des) VALUES (13, 'Baarish, gaane aur tumhari yaad, perfect combo.');
INSERT INTO love (id, des) VALUES (14, 'Love is sharing the last bite without being asked.');
INSERT INTO love (id, des) VALUES (15, 'Tum ho to sab kuch hai, tum nahi to kuch bhi nahi.');

CREATE TABLE dosti (id INTEGER PRIMARY KEY, des TEXT);
INSERT INTO dosti (id, des) VALUES (1, 'Dost wahi jo bina bole samajh jaaye.');
INSERT INTO dosti (id, des) VALUES (2, 'Friends are the family we choose.');
INSERT INTO dosti (id, des) VALUES (3, 'Yaari hai to sab sahi hai, baaki sab side mein.');
INSERT INTO dosti (id, des) VALUES (4, 'A true friend knows your worst stories and still stays.');
INSERT INTO dosti (id, des) VALUES (5, 'Chai ki tapri aur puraane dost, isse behtar kuch nahi.');
INSERT INTO dosti (id, des) VALUES (6, 'Good friends do not let you do stupid things alone.');
INSERT INTO dosti (id, des) VALUES (7, 'Dosti mein no sorry, no thank you.');
INSERT INTO dosti (id, des) VALUES (8, 'Distance means nothing when the friendship means everything.');
INSERT INTO dosti (id, des) VALUES (9, 'Mere dost pagal hain, par dil ke sachche hain.');
INSERT INTO dosti (id, des) VALUES (10, 'Old friends, new memories.');
INSERT INTO dosti (id, des) VALUES (11, 'Jab dost saath ho, to har safar aasaan lagta hai.');
INSERT INTO dosti (id, des) VALUES (12, 'Friendship is not about who came first, it is about who never left.');
INSERT INTO dosti (id, des) VALUES (13, 'Hum dost kam banate hain, par jo banate hain wo dil se.');
INSERT INTO dosti (id, des) VALUES (14, 'Laughing with friends is the best therapy.');
INSERT INTO dosti (id, des) VALUES (15, 'Yaar mile to zindagi set hai.');
