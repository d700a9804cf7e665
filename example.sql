-- Loads the functions as a Hive user does and looks up every row of a lookups file.
-- Variables: ${hivevar:jar} (the built jar) and ${hivevar:lookups} (a from,to,date,kurst file).
ADD JAR ${hivevar:jar};
CREATE TEMPORARY FUNCTION rate AS 'RalvaBex.Rate';
CREATE TEMPORARY FUNCTION ratio AS 'RalvaBex.Ratio';
CREATE TEMPORARY FUNCTION tcurf_ratio AS 'RalvaBex.Tcurf_Ratio';

CREATE TABLE IF NOT EXISTS lookups (from_curr STRING, to_curr STRING, dt STRING, kurst STRING)
ROW FORMAT DELIMITED FIELDS TERMINATED BY ',';
LOAD DATA LOCAL INPATH '${hivevar:lookups}' OVERWRITE INTO TABLE lookups;

SELECT from_curr, to_curr, dt, kurst,
	rate(from_curr, to_curr, dt), ratio(from_curr, to_curr, dt), tcurf_ratio(from_curr, to_curr, dt, kurst)
FROM lookups;
